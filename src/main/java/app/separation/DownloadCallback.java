/*
 * Connects download events to a ModelDownloadCallback. Progress is forwarded. An error deletes the
 * file named contentId plus fileName in the directory, then forwards the exception. Completion
 * creates the directory if needed and hands that file to onSuccess. saveDownloadedFile runs
 * DownloadHelper.download, and any exception it throws takes the same delete-and-report path.
 */
package app.separation;

import app.bravevel.gateway.DownloadResourceEvent;
import app.download.ModelDownloadCallback;
import app.transfer.DownloadListener;
import app.utils.AppUtils;
import app.log.LogUtil;

import java.io.File;
import java.io.IOException;

public final class DownloadCallback implements DownloadListener
{
    /**
     * Holds the ModelDownloadCallback given to the constructor. Each method casts it back to that
     * type before calling it.
     */
    public final ItemClickListener callback;

    public final String directory;

    public final DownloadResourceEvent fileInfo;

    public final String fileName;

    public void saveDownloadedFile(File file)
    {
        try
        {
            DownloadHelper.download(file, fileName, fileInfo, callback);
        }
        catch (Exception exception)
        {
            // This is the same contentId-plus-fileName name that onError deletes and onCompleted
            // passes to onSuccess.
            String name = fileInfo.contentId + fileName;
            File zipFile = new File(directory, name);
            if (zipFile.exists() && zipFile.isFile())
            {
                LogUtil.info("onCompleted  file.delete : " + zipFile.delete());
            }
            ((ModelDownloadCallback) callback).onError(exception);
            AppUtils.appendExceptionMessage(exception, new StringBuilder().append("onDownloadExists"));
        }
    }

    public DownloadCallback(ModelDownloadCallback callback, String directory, DownloadResourceEvent fileInfo, String fileName, String appPackageName)
    {
        this.callback = callback;
        this.directory = directory;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
    }

    @Override
    public void onError(Exception ex)
    {
        LogUtil.error("onError ex value is : " + ex);
        String name = fileInfo.contentId + fileName;
        File zipFile = new File(directory, name);
        // The file is deleted only if it exists as a regular file, so a missing file or a
        // directory is left alone.
        if (zipFile.exists() && zipFile.isFile())
        {
            LogUtil.error("onCompleted file. delete : " + zipFile.delete());
        }
        ((ModelDownloadCallback) callback).onError(ex);
    }

    @Override
    public void onProgressUpdate(int progress)
    {
        LogUtil.info("onProgressUpdate progress value is : " + progress);
        ((ModelDownloadCallback) callback).onProgress(progress);
    }

    @Override
    public void onCompleted()
    {
        File dir = new File(directory);
        if (!dir.exists())
        {
            LogUtil.info("onCompleted dir.mkdirs : " + dir.mkdirs());
        }
        File file = new File(dir, fileInfo.contentId + fileName);
        try
        {
            // keeps the IOException handler below reachable
            if (false)
            {
                throw new IOException();
            }
            ((ModelDownloadCallback) callback).onSuccess(file);
        }
        catch (IOException exception)
        {
            LogUtil.error("Download error ");
        }
        if (file.exists())
        {
            file.isFile();
        }
    }
}
