/*
 * Tests the message codec by building records and messages from templates, serializing them and
 * decoding the bytes again with the same factory. A static factory is set up once, before any test
 * runs, from a zlib-compressed copy of the protocol template XML. Every test then looks up its
 * templates through that factory by business id, function id and package type. Some tests check
 * the exact bytes of single field items: stop-bit integer groups, the presence map and the
 * optional offset. Others check that values, sequences, the copy and delta operators and defaults
 * survive a round trip, and the last drives a real TcpConnection against a loopback server to
 * check framing.
 */
package com.wellebex.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsInt64Item;
import com.wellebex.message.fields.HsUint32Item;
import com.wellebex.message.fields.HsUint64Item;
import com.wellebex.message.net.NetworkConnection;
import com.wellebex.message.net.TcpConnection;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.template.HsRecordTemplate;
import com.wellebex.message.template.TemplateParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Encoder/decoder rules, each through a message or record encoded and decoded again. */
public class HsCodecTest {
    /**
     * Shared by every test and filled once in loadTemplate, so the tests must not change its
     * templates.
     */
    static HSMessageFoctory factory;

    @BeforeClass
    public static void loadTemplate() throws Exception {
        // The path is relative, so the tests must run with the project root as the working
        // directory.
        byte[] xml = Files.readAllBytes(new File("stubs/server/data/h5_protocol_template.xml").toPath());
        // TemplateParser is given a file path, so the XML is compressed with zlib into a temporary
        // file; deleteOnExit removes that file when the JVM ends.
        final File file = File.createTempFile("tpl", ".z");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ZlibUtils.compress(xml));
        }
        // The anonymous subclass overrides init so that mBizs comes from the parsed temporary
        // file, and the factory's template lookups then resolve against this template.
        factory = new HSMessageFoctory() {
            @Override
            public void init() {
                mBizs = new TemplateParser(file.getPath()).getBizs();
            }
        };
    }

    /**
     * Serializes the message and parses the bytes with the same factory, so both sides use
     * identical templates.
     */
    private static HsCommMessage roundTrip(HsCommMessage message) {
        return new HsCommMessage(message.serialize(), factory);
    }

    @Test
    public void headerAndPresenceMapOfOptionalFields() {
        // Only field 30021 is given a value, so the other optional slots of the presence map stay
        // clear.
        HsRecordTemplate template = factory.getTemplate(3, 1001, 1);
        HsCommRecord record = new HsCommRecord();
        record.setTemplate(template);
        record.setUint32Value(30021, 5000);
        byte[] bytes = record.serialize();
        // 4 optional fields: one pmap byte, bit of slot 3 set, stop bit on the last pmap byte
        assertEquals((byte) 0x88, bytes[0]);
        // Decoding starts at offset 0 and reads the presence map first, so unset fields come back
        // as not existing instead of as zero.
        HsCommRecord decoded = new HsCommRecord(bytes, 0, template);
        assertEquals(5000, decoded.getIntValue(30021));
        assertFalse(decoded.isFieldExist(20016));
        assertFalse(decoded.isFieldExist(30020));

        // A whole message carries the header record, so the business id, function id and package
        // type read back must match the ones passed to createMessage.
        HsCommMessage message = factory.createMessage(3, 1001, 1);
        message.getHeaderRecord().setUserKey("42#k");
        HsCommMessage back = roundTrip(message);
        assertEquals(3, back.getBizId());
        assertEquals(1001, back.getFuncId());
        assertEquals(1, back.getPackageType());
        assertEquals("42#k", back.getHeaderRecord().getUserKey());
    }

    @Test
    public void stopBitIntegersAndOptionalOffset() {
        HsInt32Item item = new HsInt32Item();
        item.setInt32(300);
        // 300 is 2 * 128 + 44, which gives the groups 0x02 and 0x2C; the last group carries the
        // stop bit, so 0x2C | 0x80 = 0xAC.
        assertArrayEquals(new byte[]{0x02, (byte) 0xAC}, item.serialize(HsFieldPresence.mandatory));
        // optional values are sent one higher, so 0 can stand for null
        assertArrayEquals(new byte[]{0x02, (byte) 0xAD}, item.serialize(HsFieldPresence.optional));
        item.setInt32(-1);
        // The signed encoding keeps the sign in bit 6 of the first group, so -1 fits in one group
        // as 0x7F plus the stop bit.
        assertArrayEquals(new byte[]{(byte) 0xFF}, item.serialize(HsFieldPresence.mandatory));
        HsUint32Item unsigned = new HsUint32Item();
        unsigned.setUint32(127);
        // Unsigned 127 also fits in one group, giving the same byte 0xFF as signed -1, so the
        // decoder must know the field type to read it.
        assertArrayEquals(new byte[]{(byte) 0xFF}, unsigned.serialize(HsFieldPresence.mandatory));

        // A signed group holds -64 to 63 and two groups hold -8192 to 8191, so 63/64, -64/-65 and
        // 8191/8192 each straddle a group boundary.
        int[] ints = {0, 1, 63, 64, 8191, 8192, -64, -65, -8193, 1 << 28, Integer.MAX_VALUE - 1, Integer.MIN_VALUE};
        // There are five longs for twelve ints, so the loop reuses them through i % longs.length.
        long[] longs = {0, 1L << 35, -(1L << 40), Long.MAX_VALUE / 3, Long.MIN_VALUE / 3};
        for (int i = 0; i < ints.length; i++) {
            HsCommMessage message = factory.createMessage(3, 5002, 1);
            HsCommRecord r = message.getBodyRecord().newSequenceField(20030).newRecord();
            r.setFieldValue(186, ints[i]);
            r.setFieldValue(31, longs[i % longs.length]);
            // getItemByFieldId returns a general item, so the cast to HsCommSequenceItem is needed
            // to reach the decoded records.
            HsCommRecord back = ((HsCommSequenceItem) roundTrip(message).getBodyRecord().getItemByFieldId(20030)).getRecord(0);
            assertEquals(ints[i], back.getIntValue(186));
            assertEquals(longs[i % longs.length], back.getInt64Value(31));
        }
    }

    @Test
    public void sixtyFourBitValuesThatNeedTenGroups() {
        HsUint64Item unsigned = new HsUint64Item();
        unsigned.setInt64(-1L); // 2^64 - 1
        // 2^64 - 1 has 64 one-bits, which need ten 7-bit groups; the top group holds only 64 - 63
        // = 1 bit (0x01), followed by eight 0x7F groups and 0x7F | 0x80 on the last.
        assertArrayEquals(new byte[]{0x01, 0x7F, 0x7F, 0x7F, 0x7F, 0x7F, 0x7F, 0x7F, 0x7F, (byte) 0xFF},
                unsigned.serialize(HsFieldPresence.mandatory));
        // a copy (the copy and delta operators) is written as the same type
        assertArrayEquals(unsigned.serialize(HsFieldPresence.mandatory), unsigned.cloneField().serialize(HsFieldPresence.mandatory));
        HsInt64Item signed = new HsInt64Item();
        signed.setInt64(Long.MAX_VALUE); // sent as 2^63 when optional
        // Long.MAX_VALUE plus the optional offset is 2^63, one past the long range, yet it is
        // written as a positive 10-group value: 0x01, then eight zero groups, then the stop-bit
        // byte 0x80.
        assertArrayEquals(new byte[]{0x01, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0x80}, signed.serialize(HsFieldPresence.optional));
    }

    @Test
    public void stringsAndErrorFields() {
        HsCommMessage message = factory.createMessage(3, 5001, 1);
        // Field 20016 is read back through getErrorNo and 20017 through getErrorInfo, so the
        // message reports the error from its body fields.
        message.getBodyRecord().setFieldValue(20016, 404);
        message.getBodyRecord().setFieldValue(20017, "no such stock");
        HsCommMessage back = roundTrip(message);
        assertEquals(404, back.getErrorNo());
        assertEquals("no such stock", back.getErrorInfo());

        HsCommMessage empty = factory.createMessage(3, 5001, 1);
        empty.getBodyRecord().setFieldValue(20017, "");
        HsCommMessage emptyBack = roundTrip(empty);
        // An empty string comes back as null, not as "".
        assertNull(emptyBack.getErrorInfo());
        // 20016 is never set here, so getErrorNo answers Integer.MIN_VALUE for the missing value.
        assertEquals(Integer.MIN_VALUE, emptyBack.getErrorNo());
    }

    @Test
    public void sequencesWithCopyAndNestedSequences() {
        HsCommMessage message = factory.createMessage(3, 5001, 1);
        HsCommSequenceItem group = message.getBodyRecord().newSequenceField(20030);
        String[] codes = {"600101", "600215", "000516"};
        for (int i = 0; i < codes.length; i++) {
            HsCommRecord r = group.newRecord();
            r.setFieldValue(48, codes[i].getBytes());
            // the second record leaves the code type out: copied from the first
            if (i != 1) {
                r.setFieldValue(167, (i == 0 ? "XSHG.ESA" : "XSHE.ESA").getBytes());
            }
            HsCommSequenceItem bids = r.newSequenceField(20040);
            // Record i gets i + 1 bid levels, so record 2 holds levels 1 to 3 with prices 1000,
            // 2000 and 3000.
            for (int level = 1; level <= i + 1; level++) {
                bids.newRecord().setFieldValue(30100, (long) level * 1000);
            }
        }
        HsCommSequenceItem back = (HsCommSequenceItem) roundTrip(message).getBodyRecord().getItemByFieldId(20030);
        assertEquals(3, back.getRecordCount());
        assertEquals("600215", new String(back.getRecord(1).getRawdataValue(48)));
        // Record 1 never set field 167, so this value can only come from record 0 through the copy
        // operator.
        assertEquals("XSHG.ESA", new String(back.getRecord(1).getRawdataValue(167)));
        assertEquals("XSHE.ESA", new String(back.getRecord(2).getRawdataValue(167)));
        HsCommSequenceItem bids = (HsCommSequenceItem) back.getRecord(2).getItemByFieldId(20040);
        assertEquals(3, bids.getRecordCount());
        // The third level of record 2 is 3 * 1000 = 3000, which shows that nested sequences decode
        // per parent record.
        assertEquals(3000, bids.getRecord(2).getInt64Value(30100));
    }

    @Test
    public void deltaAddsToThePreviousRecordAndDefaultFillsAbsentValues() {
        HsCommMessage message = factory.createMessage(3, 6002, 1);
        HsCommSequenceItem candles = message.getBodyRecord().newSequenceField(20070);
        candles.newRecord().setUint32Value(30105, 20240102);
        candles.newRecord().setUint32Value(30105, 1);
        candles.newRecord();
        HsCommSequenceItem back = (HsCommSequenceItem) roundTrip(message).getBodyRecord().getItemByFieldId(20070);
        assertEquals(20240102, back.getRecord(0).getIntValue(30105));
        // Record 1 sent 1, which the delta operator adds to the previous 20240102, giving
        // 20240103.
        assertEquals(20240103, back.getRecord(1).getIntValue(30105));
        // absent: taken over from the previous record
        assertEquals(20240103, back.getRecord(2).getIntValue(30105));
        // present after a record without it: taken as sent
        HsCommMessage gap = factory.createMessage(3, 6002, 1);
        HsCommSequenceItem rows = gap.getBodyRecord().newSequenceField(20070);
        rows.newRecord();
        rows.newRecord().setUint32Value(30105, 20240102);
        HsCommSequenceItem gapBack = (HsCommSequenceItem) roundTrip(gap).getBodyRecord().getItemByFieldId(20070);
        assertEquals(20240102, gapBack.getRecord(1).getIntValue(30105));

        // Package type 0 selects a different template for the same function. Field 97 is never set
        // here, yet it decodes as present with the value 1 that the template gives it by default.
        HsCommMessage request = factory.createMessage(3, 5001, 0);
        request.getBodyRecord().setUint32Value(96, 13);
        HsCommMessage requestBack = roundTrip(request);
        assertEquals(13, requestBack.getBodyRecord().getIntValue(96));
        assertTrue(requestBack.getBodyRecord().isFieldExist(97));
        assertEquals(1, requestBack.getBodyRecord().getIntValue(97));
    }

    @Test
    public void aBodyAtTheLengthLimitIsSkippedAndTheNextFrameIsReadInStep() throws Exception {
        final LinkedBlockingQueue<HsSdkMessage> got = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, and binding to loopback keeps the test on this
        // machine.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TcpConnection connection = new TcpConnection(factory);
            // Every decoded frame is put on the queue, and the read thread hands them over to the
            // test thread through it.
            connection.setHandler(new NetworkConnection.IConnectResponse() {
                public void handleMessage(HsSdkMessage msg) { got.add(msg); }
                public void handleConnected() { }
                public void handleConnectClosed() { }
                public void handleTimeout(HsSdkMessage msg) { }
            });
            connection.setAddress(new InetSocketAddress(server.getInetAddress(), server.getLocalPort()));
            assertTrue(connection.connect());
            connection.send(new byte[]{0}); // the first send starts the read thread
            try (Socket peer = server.accept()) {
                OutputStream out = peer.getOutputStream();
                // The first frame declares a body of 1677216 bytes and writes all of them, and the
                // 4-byte frame after it can only be parsed if the reader consumes exactly that
                // many bytes.
                for (int length : new int[]{1677216, 4}) {
                    HsProtoHeader header = new HsProtoHeader();
                    header.setProtoFlag(HsSdkMessage.SDK_SYN);
                    header.setmBodyLength(length);
                    header.setMessageId(1);
                    out.write(header.serialize());
                    out.write(new byte[length]);
                }
                out.flush();
                // poll returns null after 10 seconds without a frame, and getMessage on that null
                // then throws, failing the test. The oversized frame is delivered with no message
                // body.
                assertNull(got.poll(10, TimeUnit.SECONDS).getMessage());
                HsSdkMessage next = got.poll(10, TimeUnit.SECONDS);
                assertEquals(1, next.getHeader().getMessageId());
                // The second frame keeps its message id and its 4-byte body, so the reader stayed
                // in step after skipping the large one.
                assertEquals(4, next.getMessage().length);
            } finally {
                // Shutdown runs in finally so that the read thread stops even when an assertion
                // fails.
                connection.shutdown();
            }
        }
    }
}
