// Stand-in for the quote (TCP) server of the app's quote session (com.wellebex.message): loopback
// only; speaks the session's wire format from the server side (15-byte frame header + template
// encoded body): template sync ('S' frames), login 1001, heartbeat 1003, subscribe 4001 with
// pushes 3001, realtime 5001, ranking 5002, trend 6001. Quotes are computed from
// stubs/server/data/stocks.csv (shared with the HTTP stand-in), the template is
// stubs/server/data/h5_protocol_template.xml.
package stubs.server;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.ZlibUtils;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.quotewidget.utils.QWQuoteBase;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public class QuoteStub {
    public static final int TEMPLATE_VERSION = 1;
    /** Heartbeat interval told to clients at login (ms); tests lower it. */
    public static volatile int heartbeatMillis = 30000;
    /** Interval of realtime pushes to subscribers (ms). */
    public static volatile int pushMillis = 3000;

    private static QuoteStub instance;

    public final int port;
    public final AtomicInteger logins = new AtomicInteger();
    public final AtomicInteger heartbeats = new AtomicInteger();
    public final AtomicInteger templatesSent = new AtomicInteger();
    public final AtomicInteger realtimes = new AtomicInteger();
    private final ServerSocket server;
    private final byte[] template;
    private final long templateCrc;
    private final HSMessageFoctory factory;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final AtomicInteger sessions = new AtomicInteger();
    private int tick;

    /** Starts the server once (127.0.0.1, a free port) and points the app's quote.server setting at it. */
    public static synchronized QuoteStub start() {
        if (instance == null) {
            try {
                instance = new QuoteStub();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("quote.server", "127.0.0.1:" + instance.port);
        return instance;
    }

    private QuoteStub() throws IOException {
        File xml = new File(Stocks.file().getParentFile(), "h5_protocol_template.xml");
        template = ZlibUtils.compress(Files.readAllBytes(xml.toPath()));
        CRC32 crc = new CRC32();
        crc.update(template);
        templateCrc = crc.getValue();
        final File tmp = File.createTempFile("quote_template", ".z");
        tmp.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(template);
        }
        factory = new HSMessageFoctory() {
            @Override
            public void init() {
                mBizs = new TemplateParser(tmp.getPath()).getBizs();
            }
        };
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        daemon("quote-stub-accept", this::acceptLoop);
        daemon("quote-stub-push", this::pushLoop);
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (true) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                daemon("quote-stub-conn", c::run);
            } catch (IOException e) {
                return;
            }
        }
    }

    private void pushLoop() {
        while (true) {
            try {
                Thread.sleep(pushMillis);
            } catch (InterruptedException e) {
                return;
            }
            tick++;
            for (Conn c : conns) {
                if (!c.subscribed.isEmpty()) {
                    HsCommMessage push = factory.createMessage(3, 3001, 4);
                    HsCommSequenceItem grp = push.getBodyRecord().newSequenceField(20030);
                    String lastType = null;
                    for (Stocks.Stock s : c.subscribed) {
                        lastType = putRealtime(grp.newRecord(), s, lastType, tick, true);
                    }
                    c.send(push);
                }
            }
        }
    }

    /** Closes every client connection (the clients see the connection drop). */
    public void dropConnections() {
        for (Conn c : conns) {
            c.close();
        }
    }

    static String codeType(Stocks.Stock s) {
        String ex = "SH".equals(s.market) ? "XSHG" : "XSHE";
        if (s.isIndex()) {
            return ex + ".MRI";
        }
        return s.code.startsWith("688") ? "XSHG.KSH" : ex + ".ESA";
    }

    /** The stock's price moved by step ticks of 0.1 % around its stored price, kept within high/low. */
    static double priceAt(Stocks.Stock s, int step) {
        double p = s.price * (1 + 0.001 * (step % 5 - 2));
        return Math.max(s.low, Math.min(s.high, p));
    }

    private static long px(double price) {
        return Math.round(price * 1000);
    }

    private static void text(HsCommRecord r, int id, String v) {
        if (v != null && !v.isEmpty()) {
            r.setFieldValue(id, v.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One realtime record; the code type is left out (copy operation) when it equals the previous record's. */
    private static String putRealtime(HsCommRecord r, Stocks.Stock s, String lastType, int step, boolean levels) {
        double price = step == 0 ? s.price : priceAt(s, step);
        text(r, 48, s.code);
        String type = codeType(s);
        if (!type.equals(lastType)) {
            text(r, 167, type);
        }
        text(r, 55, s.name);
        r.setFieldValue(90, px(s.preClose));
        r.setFieldValue(91, px(s.open));
        r.setFieldValue(92, px(s.high));
        r.setFieldValue(93, px(s.low));
        r.setFieldValue(31, px(price));
        r.setFieldValue(185, px(price - s.preClose));
        r.setFieldValue(186, (int) Math.round(s.preClose == 0 ? 0 : (price - s.preClose) * 10000 / s.preClose));
        r.setFieldValue(264, (int) Math.round(s.turnover() * 100));
        r.setFieldValue(265, (int) Math.round(s.amplitude() * 100));
        r.setFieldValue(387, (long) s.volume);
        r.setFieldValue(388, (long) s.amount);
        r.setFieldValue(389, (long) s.totalShares);
        if (levels) {
            HsCommSequenceItem bid = r.newSequenceField(20040);
            HsCommSequenceItem offer = r.newSequenceField(20041);
            for (int i = 1; i <= 5; i++) {
                HsCommRecord b = bid.newRecord();
                b.setFieldValue(30100, px(price - 0.01 * i));
                b.setFieldValue(30101, (long) (s.volume / 1000 / i));
                HsCommRecord o = offer.newRecord();
                o.setFieldValue(30100, px(price + 0.01 * i));
                o.setFieldValue(30101, (long) (s.volume / 1200 / i));
            }
        }
        return type;
    }

    private static double sortKey(Stocks.Stock s, QWQuoteBase.SORT sort) {
        switch (sort) {
            case NEW_PRICE: return s.price;
            case PRICE_CHANGE: return s.change();
            case CHANGE_HAND_RADIO: return s.turnover();
            case TOTAL_MONEY: return s.amount;
            case TOTAL_VOLUME: return s.volume;
            case AMPLITUDE: return s.amplitude();
            case MARKET_VALUE: return s.marketValue();
            case STOCK_CODE: return Double.parseDouble(s.code);
            default: return s.changeRate();
        }
    }

    private static void sort(List<Stocks.Stock> list, HsCommRecord req) {
        if (!req.isFieldExist(96)) {
            return;
        }
        QWQuoteBase.SORT[] all = QWQuoteBase.SORT.values();
        int f = req.getIntValue(96);
        final QWQuoteBase.SORT sort = f >= 0 && f < all.length ? all[f] : QWQuoteBase.SORT.PRICE_CHANGE_PERCENT;
        Comparator<Stocks.Stock> c = Comparator.comparingDouble(s -> sortKey(s, sort));
        list.sort(req.getIntValue(97) == 0 ? c : c.reversed());
    }

    private static String text(HsCommRecord r, int id) {
        byte[] raw = r.getRawdataValue(id);
        return raw == null ? null : new String(raw, StandardCharsets.UTF_8);
    }

    private static HsCommSequenceItem seq(HsCommRecord r, int id) {
        HsFieldItem item = r.getItemByFieldId(id);
        return item instanceof HsCommSequenceItem ? (HsCommSequenceItem) item : null;
    }

    /** The stocks named in sequence 20030 (code 48 with code type 167). */
    private static List<Stocks.Stock> requested(HsCommRecord body) {
        List<Stocks.Stock> list = new ArrayList<>();
        HsCommSequenceItem grp = seq(body, 20030);
        for (int i = 0; grp != null && i < grp.getRecordCount(); i++) {
            HsCommRecord r = grp.getRecord(i);
            String type = text(r, 167);
            Stocks.Stock s = Stocks.find(type == null ? text(r, 48) : text(r, 48) + "." + type);
            if (s != null) {
                list.add(s);
            }
        }
        return list;
    }

    /** Trading minutes of a day as HHmm: 09:30-11:30 and 13:01-15:00 (241 points). */
    static List<Integer> minutes() {
        List<Integer> list = new ArrayList<>();
        for (int m = 9 * 60 + 30; m <= 11 * 60 + 30; m++) list.add(m / 60 * 100 + m % 60);
        for (int m = 13 * 60 + 1; m <= 15 * 60; m++) list.add(m / 60 * 100 + m % 60);
        return list;
    }

    private void answer(Conn c, HsCommMessage req) {
        int func = req.getFuncId();
        HsCommMessage ans = factory.createMessage(3, func, 1);
        HsCommRecord body = ans.getBodyRecord();
        HsCommRecord in = req.getBodyRecord();
        byte[] userKey = req.getHeaderRecord().getRawdataValue(7);
        if (userKey != null) {
            ans.getHeaderRecord().setFieldValue(7, userKey);
        }
        switch (func) {
            case 1001:
                if (text(in, 30012) == null) {
                    body.setFieldValue(20016, 1001);
                    body.setFieldValue(20017, "app key missing");
                } else {
                    logins.incrementAndGet();
                    text(body, 30020, "S" + sessions.incrementAndGet());
                    body.setUint32Value(30021, heartbeatMillis);
                }
                break;
            case 1003:
                heartbeats.incrementAndGet();
                body.setFieldValue(30022, System.currentTimeMillis());
                break;
            case 1007:
                break;
            case 4001: {
                List<Stocks.Stock> list = requested(in);
                if (in.getIntValue(13) == 2) {
                    c.subscribed.removeAll(list);
                } else {
                    c.subscribed.addAll(list);
                }
                body.setUint32Value(13, in.getIntValue(13));
                break;
            }
            case 5001: {
                realtimes.incrementAndGet();
                List<Stocks.Stock> list = requested(in);
                sort(list, in);
                HsCommSequenceItem grp = body.newSequenceField(20030);
                String last = null;
                for (Stocks.Stock s : list) {
                    last = putRealtime(grp.newRecord(), s, last, tick, true);
                }
                break;
            }
            case 5002: {
                Set<String> markets = new LinkedHashSet<>();
                HsCommSequenceItem mg = seq(in, 20050);
                for (int i = 0; mg != null && i < mg.getRecordCount(); i++) {
                    markets.add(text(mg.getRecord(i), 167));
                }
                List<Stocks.Stock> list = new ArrayList<>();
                for (Stocks.Stock s : Stocks.all()) {
                    if (markets.contains(codeType(s))) list.add(s);
                }
                sort(list, in);
                int from = Math.min(in.getIntValue(98), list.size());
                int count = in.isFieldExist(99) ? in.getIntValue(99) : list.size();
                HsCommSequenceItem grp = body.newSequenceField(20030);
                String last = null;
                for (Stocks.Stock s : list.subList(from, Math.min(list.size(), from + count))) {
                    last = putRealtime(grp.newRecord(), s, last, 0, false);
                }
                break;
            }
            case 6001: {
                Stocks.Stock s = Stocks.find(text(in, 48) + "." + text(in, 167));
                if (s == null) {
                    body.setFieldValue(20016, 404);
                    body.setFieldValue(20017, "no such stock");
                    break;
                }
                text(body, 48, s.code);
                text(body, 167, codeType(s));
                body.setFieldValue(90, px(s.preClose));
                HsCommSequenceItem grp = body.newSequenceField(20060);
                List<Integer> mins = minutes();
                int n = mins.size();
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    // from the open to the last price, waving between low and high
                    double p = s.open + (s.price - s.open) * i / (n - 1)
                            + Math.sin(i / 12.0) * (s.high - s.low) / 4 * (n - 1 - i) / (n - 1);
                    p = Math.max(s.low, Math.min(s.high, p));
                    sum += p;
                    HsCommRecord r = grp.newRecord();
                    r.setUint32Value(10, mins.get(i));
                    r.setFieldValue(31, px(p));
                    r.setFieldValue(30102, px(sum / (i + 1)));
                    r.setFieldValue(387, (long) (s.volume / n));
                    r.setFieldValue(388, (long) (s.amount / n));
                }
                break;
            }
            default:
                body.setFieldValue(20016, 404);
                body.setFieldValue(20017, "unknown function " + func);
        }
        c.send(ans);
    }

    private class Conn {
        final Socket socket;
        /** Changed by the connection's thread while the push thread walks it. */
        final Set<Stocks.Stock> subscribed = new CopyOnWriteArraySet<>();
        OutputStream out;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                out = socket.getOutputStream();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[15];
                while (true) {
                    in.readFully(head);
                    HsProtoHeader header = new HsProtoHeader(head);
                    byte[] body = new byte[header.getBodyLength()];
                    in.readFully(body);
                    if (header.getProtoFlag() == HsSdkMessage.SDK_SYN) {
                        sync(header.getMessageId(), new String(body, StandardCharsets.UTF_8));
                    } else {
                        answer(this, new HsCommMessage(body, factory));
                    }
                }
            } catch (Exception e) {
                close();
            }
        }

        /** Answers "version,crc" with the server's version, plus the template when the client's differs. */
        void sync(int id, String request) {
            String[] parts = request.split(",");
            boolean same = parts.length == 2 && parts[0].equals(String.valueOf(TEMPLATE_VERSION))
                    && parts[1].equals(String.valueOf(templateCrc));
            byte[] body = new byte[4 + (same ? 0 : template.length)];
            System.arraycopy(com.wellebex.message.utils.ByteUtils.intToBytes(TEMPLATE_VERSION), 0, body, 0, 4);
            if (!same) {
                System.arraycopy(template, 0, body, 4, template.length);
                templatesSent.incrementAndGet();
            }
            write(HsSdkMessage.SDK_SYN, id, body);
        }

        void send(HsCommMessage msg) {
            write(HsSdkMessage.SDK_MSG, msg.getFuncId(), msg.serialize());
        }

        synchronized void write(byte flag, int id, byte[] body) {
            HsProtoHeader header = new HsProtoHeader();
            header.setProtoFlag(flag);
            header.setmBodyLength(body.length);
            header.setMessageAttr((short) 1);
            header.setMessageId(id);
            try {
                out.write(header.serialize());
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
