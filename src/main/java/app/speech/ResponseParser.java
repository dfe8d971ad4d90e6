/*
 * Serves two unrelated roles, chosen by the constructor. Built around an HTTP Response, it reads
 * the body either as an okio stream of binary frames or as a JSON result. Built from a
 * MaterialItem and a MaterialRepository, it acts as a download listener that stores the downloaded
 * text or file path on the item and saves it. The two Object fields hold different types in each
 * role, so each method casts them and works only for the matching constructor.
 */
package app.speech;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import app.materials2.DownloadListener;
import app.log.LogUtil;
import material.MaterialItem;
import protocol.FrameHeader;
import protocol.RetCodeResult;
import quarimex.MaterialRepository;

public final class ResponseParser implements DownloadListener {
    public final Object source;
    public final Object callback;

    @Override
    public void onSuccess(String text) {
        // A successful text download overwrites the item's content before the item is saved;
        // onFile does the same with the file path.
        MaterialItem item = (MaterialItem) source;
        item.content = text;
        ((MaterialRepository) callback).saveMaterial(item);
    }

    @Override
    public void onProgress(int progress) {
        LogUtil.logDebug(new StringBuilder()
                .append("onDownloading:")
                .append(progress)
                .toString());
    }

    @Override
    public void onFile(File file) {
        MaterialItem item = (MaterialItem) source;
        item.filePath = file.getPath();
        ((MaterialRepository) callback).saveMaterial(item);
    }

    @Override
    public void onError(Exception e) {
        LogUtil.logDebug("onDownloadFailed");
    }

    public byte[] readBytes(int length) throws IOException {
        LogUtil.logDebug(new StringBuilder()
                .append("Reply len: ")
                .append(length)
                .toString());
        // okio's readByteArray blocks until length bytes arrive, and throws EOFException if the
        // stream ends first.
        return ((BufferedSource) callback).readByteArray(length);
    }

    public RetCodeResult parseRetCode() throws IOException {
        RetCodeResult result;
        // Reads the whole body as UTF-8. A body that is not JSON, or that lacks retCode or retMsg,
        // gives null instead of a result.
        byte[] rawBytes = ((ResponseBody) ((Response) source).getBody()).bytes();
        String text = new String(rawBytes, StandardCharsets.UTF_8);
        result = new RetCodeResult();
        try {
            JSONObject json = new JSONObject(text);
            result.retCode = json.getString("retCode");
            result.retMsg = json.getString("retMsg");
        } catch (JSONException e) {
            result = null;
        }
        return result;
    }

    public FrameHeader readHeader() throws IOException {
        // Reads a fixed 8-byte header. Byte 0 gives two 4-bit fields, and bytes 1 to 3 feed the
        // third and fourth constructor arguments. Bytes 4-5 and 6-7 are big-endian 16-bit values,
        // stored as the start offset and the current length. Example: if bytes 4 and 5 are 0x01
        // and 0x20, the start offset is 288.
        byte[] data = ((BufferedSource) callback).readByteArray(8);
        int version = data[0] >> 4 & 0x0F;
        int compression = data[0] & 0x0F;
        int serializationMethod = (data[1] & 0xFF) << 14;
        int messageType = (data[2] & 0xFF) << 6;
        int messageTypeFlags = (data[3] & 0xFF) >> 2;
        int serializationMethod2 = data[3] & 0x03;
        int userHeaderSize = ((data[4] & 0xFF) << 8) + ((data[5] & 0xFF) << 0);
        int reserved = ((data[6] & 0xFF) << 8) + ((data[7] & 0xFF) << 0);
        LogUtil.logDebug(new StringBuilder()
                .append("The start offset is ")
                .append(userHeaderSize)
                .append(", and the currentLength is ")
                .append(reserved)
                .toString());
        FrameHeader header = new FrameHeader(version, compression, serializationMethod + messageType + messageTypeFlags, serializationMethod2);
        header.startOffset = userHeaderSize;
        header.currentLength = reserved;
        return header;
    }

    public ResponseParser(Response response) {
        LogUtil.logDebug("Response is " + response);
        this.source = response;
        this.callback = Okio.buffer(Okio.source(((ResponseBody) response.getBody()).getInputStream()));
    }

    public ResponseParser(MaterialItem material, MaterialRepository repo) {
        this.source = material;
        this.callback = repo;
    }
}
