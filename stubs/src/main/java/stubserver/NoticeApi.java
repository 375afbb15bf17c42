/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): the user's notices
 * (newest first, paged) and marking them read.
 */
package stubserver;

import stubserver.DispatchServer.Req;
import stubserver.Store.Notice;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.DispatchServer.map;
import static stubserver.DispatchServer.page;

class NoticeApi {

    /** findMesagePage: the user's notices, newest first */
    static Object notices(Store s, Req q, String userId) {
        List<Notice> mine = new ArrayList<>();
        for (Notice n : s.notices) if (n.userId.equals(userId)) mine.add(n);
        mine.sort(Comparator.comparing((Notice n) -> n.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Notice n : mine)
            list.add(map("id", n.id, "title", n.title, "message", n.message, "informDateA", n.time, "isRead", n.isRead));
        return page(list, q);
    }

    /** signRead: a JSON array of notice ids */
    static Object signRead(Store s, Req q, String userId) {
        for (Req id : q.items())
            for (Notice n : s.notices) if (n.id.equals(id.body.getAsString()) && n.userId.equals(userId)) n.isRead = "1";
        return "已读";
    }
}
