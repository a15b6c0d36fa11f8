/*
 * Drives the app-wide quote session under Robolectric against QuoteStub, a local quote server
 * started once for the class with short heartbeat and push intervals. Before each test, setUp
 * waits for the session created at application start to reach INITIATED. Tests send requests
 * through H5DataCenter with a Handler on the main looper and poll with waitFor, which idles that
 * looper so messages get delivered. Received messages are copied into a list that await searches
 * by their what code. All tests share the singleton session and the server, so each one restores
 * the server address and leaves the session running.
 */
package com.evvovik.android.stock.hsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evvovik.android.stock.hsapi.model.TrendDataModel;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWQuoteBase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.QuoteStub;
import stubs.server.Stocks;

/**
 * The quote session as the app starts it (application → AppInit → NCConnState → H5DataCenter)
 * against the quote server stand-in, and pages' requests coming back as Handler messages.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSessionTest {
    /**
     * Its counters keep growing across tests, so tests compare values before and after an action,
     * not absolute totals.
     */
    static QuoteStub stub;
    /**
     * Filled by the handler; await removes each message it matches.
     */
    final List<Message> received = new ArrayList<>();
    Handler handler;

    @BeforeClass
    public static void startStub() {
        // Set before start so heartbeat and push waits fit within waitFor's ten-second limit.
        QuoteStub.heartbeatMillis = 1000;
        QuoteStub.pushMillis = 300;
        stub = QuoteStub.start();
    }

    @AfterClass
    public static void quiet() {
        // later tests share this session and stand-in: default intervals, no subscriptions left
        QuoteStub.heartbeatMillis = 30000;
        QuoteStub.pushMillis = 3000;
        H5DataCenter.getInstance().setHandler(null);
        stub.dropConnections();
    }

    @Before
    public void setUp() {
        // Bound to the main looper, so messages are handled only when waitFor or an explicit idle
        // drains it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message because the looper recycles the original after handleMessage
                // returns.
                received.add(Message.obtain(msg));
            }
        };
        // the application's start (AppInit -> NCConnState) started the session
        waitFor(() -> H5DataCenter.getInstance().getsSession() != null
                && H5DataCenter.getInstance().getsSession().getStatus() == IH5Session.SessionStatus.INITIATED);
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so one that is already true returns at once without
        // idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs pending main-looper work, including handler deliveries, before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns the payload of the first received message with this what code. It removes that
     * message, so a later await for the same code waits for a new one.
     */
    private Object await(int what) {
        final Message[] hit = new Message[1];
        waitFor(() -> {
            for (Message m : received) {
                if (m.what == what) {
                    hit[0] = m;
                    return true;
                }
            }
            return false;
        });
        received.remove(hit[0]);
        // The payload is a DataCenterMessage; getMessageData(null) gives the list the caller
        // casts.
        return ((DataCenterMessage) hit[0].obj).getMessageData(null);
    }

    @Test
    public void sessionStartsWithTheAppSyncsLogsInAndKeepsAlive() {
        // These counts come from the session started with the application, before this test ran.
        assertTrue(stub.templatesSent.get() > 0);
        assertTrue(stub.logins.get() >= 1);
        // a dropped connection is set up again; the template synced into the app's files is kept
        reconnect();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new File(app.getFilesDir(), "h5_protocol_template" + H5DataCenter.SESSION_ID).exists());
        // The second reconnect must send no template, now that the synced template file exists.
        assertEquals(0, reconnect());
        // heartbeats at the interval the login answer gave
        int beats = stub.heartbeats.get();
        // Two more heartbeats, at the 1000 ms interval the server was given, must arrive within
        // waitFor's ten seconds.
        waitFor(() -> stub.heartbeats.get() >= beats + 2);
    }

    /** Drops the connection, waits for the session to be logged in again; returns templates sent. */
    private static int reconnect() {
        // The counters are read before the drop so that only logins after it count.
        int logins = stub.logins.get();
        int templates = stub.templatesSent.get();
        stub.dropConnections();
        waitFor(() -> stub.logins.get() > logins
                && H5DataCenter.getInstance().getsSession().getStatus() == IH5Session.SessionStatus.INITIATED);
        return stub.templatesSent.get() - templates;
    }

    @Test
    public void anUnreachableServerLeavesTheSessionDownUntilItIsStartedAgain() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a loopback port with nothing listening
        // on it.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        IH5Session session = H5DataCenter.getInstance().getsSession();
        try {
            // Points the next initSession at the closed port. The finally block restores the
            // server's address for the tests that follow.
            System.setProperty("quote.server", "127.0.0.1:" + closedPort);
            H5DataCenter.getInstance().initSession(app, 0);
            int logins = stub.logins.get();
            // Dropping the live connection leaves the session with only the closed port to reach,
            // and the test waits until it is NEW.
            stub.dropConnections();
            waitFor(() -> session.getStatus() == IH5Session.SessionStatus.NEW);
            // requests while down are dropped, not queued or thrown
            H5DataCenter.getInstance().loadRealtime(new Stock("600101", "XSHG.ESA"), handler, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(received.isEmpty());
            // No new login reached the server while the address was closed.
            assertEquals(logins, stub.logins.get());
        } finally {
            System.setProperty("quote.server", "127.0.0.1:" + stub.port);
        }
        // as each network change does once the network is back (BasePage.onNetWorkChange)
        waitFor(() -> {
            // initSession is retried on every poll until one attempt brings the session back to
            // INITIATED.
            H5DataCenter.getInstance().initSession(app, 0);
            return session.getStatus() == IH5Session.SessionStatus.INITIATED;
        });
    }

    @Test
    public void realtimeTrendAndRankingComeBackAsHandlerMessages() {
        H5DataCenter dc = H5DataCenter.getInstance();
        Stocks.Stock csv = Stocks.find("600101.SH");
        Stock stock = new Stock("600101", "XSHG.ESA");

        // Answers come back by what code, as the awaits below show: 5001 for realtime lists, 6001
        // for trend and 5002 for the market ranking.
        dc.loadRealtime(stock, handler, "stockDetails");
        List<Realtime> realtimes = (List<Realtime>) await(5001);
        assertEquals(1, realtimes.size());
        assertEquals(csv.name, realtimes.get(0).getName());
        assertEquals(csv.preClose, realtimes.get(0).getPreClosePrice(), 0.001);
        assertEquals(5, realtimes.get(0).getBuyPriceList().size());

        dc.loadTrends(stock, handler, null);
        List<TrendDataModel> trend = (List<TrendDataModel>) await(6001);
        // 241 points starting at 09:30:00 make a full day's minute line, and the last one must
        // match the current price.
        assertEquals(241, trend.size());
        assertEquals("09:30:00", trend.get(0).getTime());
        assertEquals(csv.price, trend.get(240).getPrice(), 0.001);

        // Ranks the codes starting with 688, listed under XSHG.KSH, by change percent; the loop
        // below checks the result as descending.
        dc.loadRankingStocksData(new String[]{"XSHG.KSH"}, 0, 10, QWQuoteBase.SORT.PRICE_CHANGE_PERCENT, 1, handler, null);
        List<Realtime> ranking = (List<Realtime>) await(5002);
        assertEquals(Stocks.stocks().stream().filter(x -> x.code.startsWith("688")).count(), ranking.size());
        for (int i = 0; i < ranking.size(); i++) {
            assertTrue(ranking.get(i).getCode().startsWith("688"));
            if (i > 0) {
                // New price over previous close orders the stocks the same way as change percent.
                assertTrue(ranking.get(i - 1).getNewPrice() / ranking.get(i - 1).getPreClosePrice()
                        >= ranking.get(i).getNewPrice() / ranking.get(i).getPreClosePrice());
            }
        }

        Stock[] plate = {new Stock("600101", "XSHG.ESA"), new Stock("000516", "XSHE.ESA")};
        // A given set of stocks sorted by code comes back as 5001, with 000516 before 600101.
        dc.loadRankingStocksData(plate, QWQuoteBase.SORT.STOCK_CODE, 0, handler, null);
        List<Realtime> sorted = (List<Realtime>) await(5001);
        assertEquals("000516", sorted.get(0).getCode());
        assertEquals("XSHE.ESA", sorted.get(0).getCodeType());
    }

    @Test
    public void subscribedStockPushesArrive() {
        // Pushes go to the handler set on the data center, not to one given per request; quiet
        // clears it after the class.
        H5DataCenter.getInstance().setHandler(handler);
        IH5Session session = H5DataCenter.getInstance().getsSession();
        // the subscription as the stock detail page builds it
        HsCommMessage request = session.createMessage(3, 4001, 0);
        HsCommRecord record = request.getBodyRecord();
        record.setFieldValue(61, 1);
        HsCommRecord item = record.newSequenceField(20030).newRecord();
        record.setUint32Value((short) 61, 1);
        record.setUint32Value((short) 13, 1);
        item.setFieldValue((short) 48, "600215".getBytes());
        item.setFieldValue((short) 167, "XSHG.ESA".getBytes());
        final IH5Session.MessageErrors[] answer = new IH5Session.MessageErrors[1];
        // The answer lands in the array, which waitFor polls until it is set.
        session.sendMessage(request, (errors, response) -> answer[0] = errors);
        waitFor(() -> answer[0] != null);
        assertEquals(IH5Session.MessageErrors.MSG_SUCCESS, answer[0]);

        // After the subscription succeeds, pushes for 600215 arrive as 3001 messages on the shared
        // handler.
        List<Realtime> pushed = (List<Realtime>) await(3001);
        assertNotNull(pushed);
        assertEquals("600215", pushed.get(0).getCode());
        assertEquals(Stocks.find("600215.SH").name, pushed.get(0).getName());
    }
}
