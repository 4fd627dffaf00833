#!/usr/bin/env bash
# Makes the stand-in server's key (server.p12) and the trust store that holds its certificate
# (truststore.p12) for the JVM (-Djavax.net.ssl.trustStore); the certificate names every host of
# the stand-in (GitHub and the translation hosts), the ones that the file `hosts` maps to 127.0.0.1.
set -euo pipefail
cd "$(dirname "$0")"
rm -f server.p12 truststore.p12
san=$(awk '$1 == "127.0.0.1" && $2 != "localhost" { printf "%sdns:%s", sep, $2; sep = "," }' hosts)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=github.com" \
  -ext "SAN=$san" -ext "EKU=serverAuth" -keystore server.p12 -storetype PKCS12 -storepass changeit
keytool -exportcert -alias stub -keystore server.p12 -storepass changeit -rfc -file stub.crt
keytool -importcert -noprompt -alias stub -file stub.crt -keystore truststore.p12 -storetype PKCS12 -storepass changeit
rm stub.crt
