/** Stand-in for OkGo 3.x (com.lzy.okgo): saves the response body to a file, reporting progress on the main thread. */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File>
{
    private final String destFileDir;
    private final String destFileName;

    /** Saves into &lt;external storage&gt;/download under the last segment of the url. */
    public FileCallback()
    {
        this(null, null);
    }

    public FileCallback(String destFileName)
    {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName)
    {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable
    {
        String dir = destFileDir;
        if (TextUtils.isEmpty(dir))
        {
            dir = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();
        }
        String name = destFileName;
        if (TextUtils.isEmpty(name))
        {
            // The name comes only from the last url path segment here; OkGo tries a
            // Content-Disposition header first.
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (TextUtils.isEmpty(name))
            {
                name = "download_" + System.currentTimeMillis();
            }
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs())
        {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null)
        {
            throw new IOException("empty body");
        }
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.filePath = file.getAbsolutePath();
        progress.fileName = name;
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            byte[] buffer = new byte[8192];
            long lastPost = 0;
            int len;
            while ((len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = System.currentTimeMillis();
                if (now - lastPost >= 300)
                {
                    lastPost = now;
                    postProgress(progress, false);
                }
            }
            out.flush();
        } finally
        {
            out.close();
            in.close();
        }
        postProgress(progress, true);
        return file;
    }

    /** Sends a copy, so the main thread never sees a half-updated object. */
    private void postProgress(Progress current, boolean done)
    {
        final Progress copy = new Progress();
        copy.url = current.url;
        copy.filePath = current.filePath;
        copy.fileName = current.fileName;
        copy.currentSize = current.currentSize;
        copy.totalSize = current.totalSize;
        copy.fraction = current.totalSize > 0 ? (float) current.currentSize / current.totalSize
                : (done ? 1f : 0f);
        OkGo.getInstance().getDelivery().post(new Runnable()
        {
            @Override
            public void run()
            {
                downloadProgress(copy);
            }
        });
    }
}
