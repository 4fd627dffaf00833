#!/usr/bin/env bash
# Makes the release APK assets of the stand-in server's data folder, data/repos/<o>/<r>/assets/<tag>/,
# from the "apk" entry of each asset in releases.json: small real APKs that Debian's aapt builds
# from a minimal manifest (package, versionCode/versionName, minSdk, the Xposed meta-data) with
# assets/xposed_init, and lib/<abi>/libhook.so for an ABI split. Needs aapt, android-framework-res, jq.
set -euo pipefail
cd "$(dirname "$0")/data/repos"
fw=/usr/share/android-framework-res/framework-res.apk
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for rel in */*/releases.json; do
  repo=$(dirname "$rel")
  jq -r '.[] | .tag_name as $t | .assets[] | select(.apk) | .apk as $a
         | [$t, .name, $a.package, $a.versionCode, $a.versionName, $a.minSdk, $a.label, ($a.abi // "")] | @tsv' "$rel" |
  while IFS=$'\t' read -r tag name pkg code version minsdk label abi; do
    w="$tmp/$repo/$tag/$name"
    mkdir -p "$w/assets" "$repo/assets/$tag"
    echo "$pkg.Hook" > "$w/assets/xposed_init"
    cat > "$w/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$pkg"
    android:versionCode="$code" android:versionName="$version">
  <uses-sdk android:minSdkVersion="$minsdk" android:targetSdkVersion="35"/>
  <application android:label="$label">
    <meta-data android:name="xposedmodule" android:value="true"/>
    <meta-data android:name="xposeddescription" android:value="$label"/>
    <meta-data android:name="xposedminversion" android:value="93"/>
  </application>
</manifest>
XML
    out="$PWD/$repo/assets/$tag/$name"
    rm -f "$out"
    aapt package -M "$w/AndroidManifest.xml" -I "$fw" -A "$w/assets" -F "$out"
    if [ -n "$abi" ]; then
      mkdir -p "$w/lib/$abi"
      printf '\177ELF' > "$w/lib/$abi/libhook.so"
      (cd "$w" && aapt add "$out" "lib/$abi/libhook.so" > /dev/null)
    fi
  done
done
