// Stand-in server part: the in-memory store of the HTTP stand-in (accounts, tokens, SMS codes,
// profiles and per-account tables), shared by every route family.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    public static class Account {
        public String id, phone, password, nickName, headPic = "", sex = "1", stockAge = "1";
        public String loginType = "1", productType = "1", clientType = "1", endDate = "2099-12-31";
        /** watchlist groups: name -> stock codes, in order */
        public final Map<String, List<String>> groups = new LinkedHashMap<>();
        /** other per-account tables (messages, alerts, orders, readings, ...) */
        public final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
        /** per-account settings (push switches, ...) */
        public final JSONObject settings = new JSONObject(new LinkedHashMap<>());

        public synchronized List<JSONObject> table(String name) {
            return tables.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "123456";

    private static final Store INSTANCE = new Store();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** session token -> phone */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** market-data tokens handed out (without the "Bearer " prefix) */
    public final List<String> dataTokens = new ArrayList<>();
    /** tables shared by all accounts */
    public final Map<String, List<JSONObject>> shared = new LinkedHashMap<>();

    private Store() {
        Account a = register(SEED_PHONE, SEED_PASSWORD);
        a.nickName = "示例用户";
    }

    public static Store get() {
        return INSTANCE;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public synchronized Account register(String phone, String password) {
        Account a = new Account();
        a.id = String.valueOf(nextId());
        a.phone = phone;
        a.password = password;
        a.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        accounts.put(phone, a);
        return a;
    }

    public synchronized Account account(String phone) {
        return phone == null ? null : accounts.get(phone);
    }

    /** The account of a session token (null when unknown or expired). */
    public synchronized Account byToken(String token) {
        if (token == null) return null;
        String phone = tokens.get(token.startsWith("Bearer ") ? token.substring(7) : token);
        return phone == null ? null : accounts.get(phone);
    }

    public synchronized Account byId(String id) {
        for (Account a : accounts.values()) if (a.id.equals(id)) return a;
        return null;
    }

    public synchronized String newToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.phone);
        return t;
    }

    /** Ends every session of the account (the next call with an old token gets 40101). */
    public synchronized void expireTokens(Account a) {
        tokens.values().removeIf(p -> p.equals(a.phone));
    }

    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** Makes a 6-digit code for the phone, keeps it and prints it to the log. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[http-stub] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True once when the code matches the last one sent to the phone. */
    public synchronized boolean checkSms(String phone, String code) {
        String c = smsCodes.get(phone);
        if (c != null && c.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized String newDataToken() {
        String t = UUID.randomUUID().toString().replace("-", "");
        dataTokens.add(t);
        return t;
    }

    public synchronized boolean validDataToken(String header) {
        return header != null && header.startsWith("Bearer ") && dataTokens.contains(header.substring(7));
    }

    public synchronized List<JSONObject> shared(String name) {
        return shared.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Lower-case hex MD5, as the app hashes passwords for login. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as sent: plain or MD5 of the plain one. */
    public static boolean passwordMatches(Account a, String sent) {
        return sent != null && (sent.equals(a.password) || sent.equalsIgnoreCase(md5(a.password)));
    }
}
