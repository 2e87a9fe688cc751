package communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ReadWriter {

    /**
     * Blocks until end of stream; bytes are decoded as UTF-8 to match writeString.
     */
    public static String readString(InputStream inputStream) throws IOException {
        return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
    }

    //Write the whole string, then close the stream to end the response
    public static void writeString(OutputStream outputStream, String string) throws IOException {
        outputStream.write(string.getBytes(StandardCharsets.UTF_8));
        outputStream.close();
    }
}
