// Backend stand-in (the app's backend cannot be had): lets a test or person play the doctor in IM through the IM
// stand-in (com.tencent.imsdk.IMServerStandIn, same JVM), reached by reflection so the server also runs without it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static standin.backend.BackendStandIn.Fail;
import static standin.backend.BackendStandIn.obj;
import static standin.backend.BackendStandIn.ok;

final class ImBridge {
    private static final String PKG = "com.tencent.imsdk.";

    private ImBridge() {
    }

    /**
     * POST /standin/im/send {from, to?, text | custom [, desc]}: the peer "from" (a doctor's id or IM account) sends a text
     * or a custom message (custom = the JSON data) to "to" (an IM account; default the user logged in to IM).
     * GET /standin/im/sent?to=PEER: what the app sent to that peer, oldest first.
     */
    static void register(BackendStandIn s) {
        s.control("POST", "im/send", r -> {
            String from = peer(s, r.need("from", "from is needed"));
            Object msg = newInstance("TIMMessage");
            Object elem;
            if (!r.s("custom").isEmpty()) {
                elem = newInstance("TIMCustomElem");
                call(elem, "setData", r.s("custom").getBytes(StandardCharsets.UTF_8));
                call(elem, "setDesc", r.s("desc"));
            } else {
                elem = newInstance("TIMTextElem");
                call(elem, "setText", r.need("text", "text or custom is needed"));
            }
            call(msg, "addElement", elem);
            Class<?> server = type("IMServerStandIn");
            try {
                if (r.s("to").isEmpty()) server.getMethod("deliverFromPeer", String.class, msg.getClass()).invoke(null, from, msg);
                else server.getMethod("deliverFromPeer", String.class, String.class, msg.getClass()).invoke(null, from, r.s("to"), msg);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new Fail(409, String.valueOf(e.getCause().getMessage()));
            }
            return ok(describe(msg));
        });
        s.control("GET", "im/sent", r -> {
            List<?> sent = (List<?>) type("IMServerStandIn").getMethod("sentTo", String.class).invoke(null, peer(s, r.need("to", "to is needed")));
            JsonArray out = new JsonArray();
            for (Object m : sent) out.add(describe(m));
            return ok(out);
        });
    }

    /** A doctor's id stands for the doctor's IM account. */
    private static String peer(BackendStandIn s, String who) {
        JsonObject d = s.state.catalogueItem("doctors", "id", who);
        return d == null ? who : State.str(d, "imAccount");
    }

    private static JsonObject describe(Object msg) throws Exception {
        JsonArray elems = new JsonArray();
        int n = (Integer) msg.getClass().getMethod("getElementCount").invoke(msg);
        for (int i = 0; i < n; i++) {
            Object e = msg.getClass().getMethod("getElement", int.class).invoke(msg, i);
            String kind = e.getClass().getSimpleName();
            if (kind.equals("TIMTextElem")) elems.add(obj("type", "text", "text", call(e, "getText")));
            else if (kind.equals("TIMCustomElem")) {
                byte[] data = (byte[]) call(e, "getData");
                elems.add(obj("type", "custom", "data", data == null ? "" : new String(data, StandardCharsets.UTF_8), "desc", call(e, "getDesc")));
            } else elems.add(obj("type", kind));
        }
        return obj("sender", call(msg, "getSender"), "time", call(msg, "timestamp"), "id", call(msg, "getMsgId"), "elements", elems);
    }

    /** The class loader of the app's IM stand-in when the app runs in its own (as under Robolectric), else null. */
    static volatile ClassLoader appLoader;

    private static Class<?> type(String name) {
        try {
            ClassLoader l = appLoader;
            return l == null ? Class.forName(PKG + name) : Class.forName(PKG + name, true, l);
        } catch (ClassNotFoundException e) {
            throw new Fail(501, "IM stand-in (" + PKG + name + ") is not on the class path");
        }
    }

    private static Object newInstance(String name) throws Exception {
        return type(name).getDeclaredConstructor().newInstance();
    }

    private static Object call(Object target, String method, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(target, args);
        }
        throw new NoSuchMethodException(method);
    }
}
