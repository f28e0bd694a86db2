// Backend stand-in (the app's backend cannot be had): the pictures it hands out — a plain coloured square for any image
// path it has no upload for, and QR codes (drawn with zxing core when it is on the class path).
package standin.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Base64;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    /** A 120x120 PNG in a colour picked from the name, so each seed picture looks different. */
    static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        int rgb = Color.HSBtoRGB((h & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    /** A QR code PNG of the text; fails with the backend's message when zxing is not on the class path. */
    static byte[] qr(String text) {
        if (text == null || text.isEmpty()) throw new BackendStandIn.Fail("二维码内容为空");
        try {
            Class<?> writer = Class.forName("com.google.zxing.qrcode.QRCodeWriter");
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object format = Enum.valueOf((Class) Class.forName("com.google.zxing.BarcodeFormat"), "QR_CODE");
            Method encode = writer.getMethod("encode", String.class, format.getClass(), int.class, int.class);
            Object matrix = encode.invoke(writer.getDeclaredConstructor().newInstance(), text, format, 240, 240);
            Method get = matrix.getClass().getMethod("get", int.class, int.class);
            int w = (Integer) matrix.getClass().getMethod("getWidth").invoke(matrix);
            int hgt = (Integer) matrix.getClass().getMethod("getHeight").invoke(matrix);
            BufferedImage img = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < hgt; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, (Boolean) get.invoke(matrix, x, y) ? 0 : 0xffffff);
            return png(img);
        } catch (ReflectiveOperationException e) {
            throw new BackendStandIn.Fail("二维码生成失败");
        }
    }

    static String base64(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
