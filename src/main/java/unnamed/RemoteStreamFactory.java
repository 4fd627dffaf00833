/*
 * Opens a stream of a remote process by a raw binder transaction on the holder's IRemoteProcess.
 * Each branch writes the interface token, transacts, rethrows any remote exception, reads an
 * optional file descriptor and wraps it in an auto-closing stream. Mode 0 uses transaction 2, mode
 * 1 transaction 1 and any other value transaction 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import kotlin.jvm.functions.Function0;
import moe.shizuku.server.IRemoteProcess;

/**
 * Opens a stream of the remote process; {@link #mode} selects transaction
 * 2 (input stream), 1 (output stream) or 3 (input stream).
 */
public final class RemoteStreamFactory implements Function0<Object> {
    /**
     * 0 gives an input stream via transaction 2, 1 an output stream via transaction 1, and any
     * other value an input stream via transaction 3.
     */
    public final int mode;
    public final ProcessHolder binder;

    public RemoteStreamFactory(ProcessHolder binder, int mode) {
        this.mode = mode;
        this.binder = binder;
    }

    @Override
    public final Object invoke() {
        try {
            int mode = this.mode;
            // Stays null; it is the descriptor used when the reply carries none.
            ParcelFileDescriptor pfd = null;
            ParcelFileDescriptor descriptor;
            ProcessHolder holder = this.binder;
            switch (mode) {
                case 0: {
                    Object proxy = holder.process;
                    IRemoteProcess iface = (IRemoteProcess) proxy;
                    iface.getClass();
                    // Both parcels come from the platform pool and are recycled in the finally
                    // block, even when the transaction or parsing throws.
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The remote side checks this token before handling the call.
                        data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
                        // The boolean result is not checked; errors are taken from the reply
                        // below.
                        boolean transacted = iface.asBinder().transact(2, data, reply, 0);
                        // Throws here if the remote call reported an exception, before any data is
                        // read.
                        reply.readException();
                        // A nonzero int marks a descriptor present in the reply; zero leaves the
                        // descriptor null and that null is passed to the stream.
                        if (reply.readInt() != 0) {
                            descriptor = (ParcelFileDescriptor) ParcelFileDescriptor.CREATOR.createFromParcel(reply);
                        } else {
                            descriptor = pfd;
                        }
                        // Closing the returned stream also closes the descriptor.
                        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                case 1: {
                    Object proxy = holder.process;
                    IRemoteProcess iface = (IRemoteProcess) proxy;
                    iface.getClass();
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
                        boolean transacted = iface.asBinder().transact(1, data, reply, 0);
                        reply.readException();
                        if (reply.readInt() != 0) {
                            descriptor = (ParcelFileDescriptor) ParcelFileDescriptor.CREATOR.createFromParcel(reply);
                        } else {
                            descriptor = pfd;
                        }
                        // Same reply handling, but the descriptor becomes a writable stream.
                        return new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                default: {
                    Object proxy = holder.process;
                    IRemoteProcess iface = (IRemoteProcess) proxy;
                    iface.getClass();
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
                        // Transaction 3 is parsed exactly like mode 0 and also yields an input
                        // stream.
                        boolean transacted = iface.asBinder().transact(3, data, reply, 0);
                        reply.readException();
                        if (reply.readInt() != 0) {
                            descriptor = (ParcelFileDescriptor) ParcelFileDescriptor.CREATOR.createFromParcel(reply);
                        } else {
                            descriptor = pfd;
                        }
                        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        } catch (Throwable t) {
            // Checked exceptions such as RemoteException leave as they are, without wrapping.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
