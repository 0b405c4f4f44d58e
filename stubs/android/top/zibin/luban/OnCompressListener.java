/** Stand-in for Luban (top.zibin.luban): compression callbacks, all on the main thread. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Before each image is compressed. */
    void onStart();

    /** One image is done: the compressed file, or the original when it was below ignoreBy. */
    void onSuccess(File file);

    void onError(Throwable e);
}
