/*
 * A stand-in for the sentence API server, which cannot be had here. It serves, read-only, the four
 * GET paths of the app's SentenceApi under /sample_api/api/ from one JSON data file (see
 * stubs/sentence-api/data.json): every answer is filtered out of that file by the ids in the path.
 * Unknown ids and paths answer 404, any method other than GET answers 405.
 *
 * Data file: {"sentences": [{"id_sentences", "nama", "deskripsi", "video", "about",
 *   "questions": [question...], "sub_sentences": [{"id_sub_sentences", "nama", "deskripsi",
 *   "questions": [question...]}]}]}, a question being {"question", "instruction", "explanation",
 *   "option_a", "option_b", "option_c", "option_d", "answer"} (answer = the right option's text).
 *
 * Run (from the project folder, Java 11+ runs the source file directly):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar \
 *       stubs/sentence-api/java/sentenceapi/SentenceApiServer.java 8080 stubs/sentence-api/data.json
 * and point the app at it with -Dapi.base.url=http://127.0.0.1:8080/sample_api/api/
 */
package sentenceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SentenceApiServer {

    public static final String BASE_PATH = "/sample_api/api/";

    // Written without HTML escaping, so deskripsi/about read as they stand in the data file.
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private SentenceApiServer() {
    }

    /** Loads the data file, then starts a server on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        final Data data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        if (data == null || data.sentences == null) {
            throw new IOException("no \"sentences\" in " + dataFile);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new Handler(data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: SentenceApiServer <port> <data.json>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Sentence API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
    }

    private static final class Handler implements HttpHandler {
        private final Data data;

        Handler(Data data) {
            this.data = data;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                if (!path.startsWith(BASE_PATH)) {
                    send(exchange, 404, error("not found"));
                    return;
                }
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.getResponseHeaders().set("Allow", "GET");
                    send(exchange, 405, error("method not allowed"));
                    return;
                }
                Object body = answer(path.substring(BASE_PATH.length()).split("/", -1));
                if (body == null) {
                    send(exchange, 404, error("not found"));
                } else {
                    send(exchange, 200, body);
                }
            } finally {
                exchange.close();
            }
        }

        /** The answer for the path's segments, or null when the path or an id is unknown. */
        private Object answer(String[] s) {
            if (s.length == 1 && s[0].equals("sentences")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (SentenceData sentence : data.sentences) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id_sentences", sentence.id);
                    m.put("nama", sentence.nama);
                    m.put("deskripsi", sentence.deskripsi);
                    m.put("video", sentence.video);
                    m.put("about", sentence.about);
                    list.add(m);
                }
                return list;
            }
            if (s.length == 3 && s[0].equals("sentences") && s[1].equals("detail")) {
                SentenceData sentence = sentence(s[2]);
                if (sentence == null) {
                    return null;
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (SubData sub : subs(sentence)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id_sub_sentences", sub.id);
                    m.put("id_sentences", sentence.id);
                    m.put("nama", sub.nama);
                    m.put("deskripsi", sub.deskripsi);
                    list.add(m);
                }
                return Collections.singletonMap("sub_sentences", list);
            }
            if (s.length == 3 && s[0].equals("exercise") && s[1].equals("tences")) {
                SentenceData sentence = sentence(s[2]);
                return sentence == null ? null : questions(sentence.questions);
            }
            if (s.length == 4 && s[0].equals("exercise") && s[1].equals("subtences")) {
                SentenceData sentence = sentence(s[2]);
                Integer subId = id(s[3]);
                if (sentence == null || subId == null) {
                    return null;
                }
                for (SubData sub : subs(sentence)) {
                    if (sub.id == subId) {
                        return questions(sub.questions);
                    }
                }
            }
            return null;
        }

        private SentenceData sentence(String segment) {
            Integer id = id(segment);
            if (id != null) {
                for (SentenceData sentence : data.sentences) {
                    if (sentence.id == id) {
                        return sentence;
                    }
                }
            }
            return null;
        }
    }

    private static Integer id(String segment) {
        try {
            return Integer.valueOf(segment);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<SubData> subs(SentenceData sentence) {
        return sentence.subSentences == null ? Collections.<SubData>emptyList() : sentence.subSentences;
    }

    private static List<Question> questions(List<Question> questions) {
        return questions == null ? Collections.<Question>emptyList() : questions;
    }

    private static Map<String, String> error(String message) {
        return Collections.singletonMap("error", message);
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data file. */
    static final class Data {
        List<SentenceData> sentences;
    }

    static final class SentenceData {
        @SerializedName("id_sentences") int id;
        String nama = "";
        String deskripsi = "";
        String video = "";
        String about = "";
        List<Question> questions;
        @SerializedName("sub_sentences") List<SubData> subSentences;
    }

    static final class SubData {
        @SerializedName("id_sub_sentences") int id;
        String nama = "";
        String deskripsi = "";
        List<Question> questions;
    }

    /** Written out as it is read: the QuestionModel JSON names. */
    static final class Question {
        String question = "";
        String instruction = "";
        String explanation = "";
        @SerializedName("option_a") String optionA = "";
        @SerializedName("option_b") String optionB = "";
        @SerializedName("option_c") String optionC = "";
        @SerializedName("option_d") String optionD = "";
        String answer = "";
    }
}
