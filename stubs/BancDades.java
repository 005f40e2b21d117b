// Stand-in for the biodiversity data bank's server, which can't be reached here. Run as
// `java stubs/BancDades.java PORT` from the project folder, with the app's http.proxyHost and
// http.proxyPort pointed at it: it answers ExampleService.getTaxon's servlet (the request comes in
// absolute form) with a page for the taxon in stubs/taxons.tsv, 404 for a code it doesn't hold, and
// serves the page's images as solid-colour PNG placeholders made here.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BancDades {

    private static final Pattern CODI = Pattern.compile("codi_e_orc=([^%]*)");
    private static final Pattern IMATGE = Pattern.compile("/imatge/(logo|\\w+/foto([1-4]))\\.png");
    private static final Color[] COLORS = {Color.GRAY, new Color(0x2E7D32), new Color(0xF9A825),
            new Color(0x6A1B9A), new Color(0x1565C0)};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Map<String, Map<String, String>> taxons = new LinkedHashMap<>();
        for (String linia : Files.readAllLines(Path.of("stubs", "taxons.tsv"))) {
            String[] camps = linia.split("\t", 3);
            if (camps.length == 3) {
                taxons.computeIfAbsent(camps[0], c -> new LinkedHashMap<>()).put(camps[1], camps[2]);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try (ex) {
                respon(ex, taxons, "http://localhost:" + port + "/imatge/");
            }
        });
        server.start();
    }

    private static void respon(HttpExchange ex, Map<String, Map<String, String>> taxons, String imatges)
            throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher imatge = IMATGE.matcher(path);
        if (imatge.matches()) {
            String foto = imatge.group(2);
            envia(ex, 200, "image/png", png(COLORS[foto == null ? 0 : Integer.parseInt(foto)]));
            return;
        }
        String codi = null;
        if (path.endsWith("/fitxaTaxon")) {
            for (String param : ex.getRequestURI().getRawQuery().split("&")) {
                String valor = URLDecoder.decode(param, StandardCharsets.UTF_8);
                Matcher consulta = CODI.matcher(valor);
                if (valor.startsWith("consulta=") && consulta.find()) {
                    codi = consulta.group(1);
                }
            }
        }
        Map<String, String> taxon = taxons.get(codi);
        if (taxon == null) {
            envia(ex, 404, "text/plain", "No trobat".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>")
                .append("<img src=\"").append(imatges).append("logo.png\"><table><tr><td>");
        taxon.forEach((etiqueta, valor) -> {
            boolean enllac = etiqueta.equals("Distribució altitudinal") || etiqueta.equals("noms populars");
            html.append(enllac ? "<a href=\"#\"><b>" : "<b>").append(etiqueta)
                    .append(enllac ? ":</b></a> " : ":</b> ").append(valor).append("<br>");
        });
        html.append("</td></tr></table>");
        for (int i = 1; i <= 4; i++) {
            html.append("<img src=\"").append(imatges).append(codi).append("/foto").append(i).append(".png\">");
        }
        envia(ex, 200, "text/html; charset=utf-8",
                html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage imatge = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                imatge.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(imatge, "png", out);
        return out.toByteArray();
    }

    private static void envia(HttpExchange ex, int estat, String tipus, byte[] cos) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipus);
        ex.sendResponseHeaders(estat, cos.length);
        ex.getResponseBody().write(cos);
    }
}
