/** Stand-in for OkGo 3.x (com.lzy.okgo): POST request, params go into a form body, multipart when files are added. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>>
{
    private final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public PostRequest(String url)
    {
        super(url);
    }

    /** Replaces earlier files of the key. */
    public PostRequest<T> params(String key, File file)
    {
        if (key != null && file != null)
        {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParamsMap.put(key, files);
        }
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files)
    {
        if (key != null && files != null)
        {
            List<File> list = fileParamsMap.get(key);
            if (list == null)
            {
                list = new ArrayList<>();
                fileParamsMap.put(key, list);
            }
            for (File file : files)
            {
                if (file != null)
                {
                    list.add(file);
                }
            }
        }
        return this;
    }

    /**
     * This stub builds only form or multipart bodies. OkGo's PostRequest can also send a raw body
     * through upJson, upString and upRequestBody, and can force multipart with isMultipart(true);
     * this stub has none of these.
     */
    @Override
    protected okhttp3.Request.Builder generateRequest()
    {
        RequestBody body;
        if (fileParamsMap.isEmpty())
        {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet())
            {
                for (String value : entry.getValue())
                {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else
        {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet())
            {
                for (String value : entry.getValue())
                {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet())
            {
                for (File file : entry.getValue())
                {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(guessMediaType(file.getName()), file));
                }
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }

    private static MediaType guessMediaType(String fileName)
    {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
