/*
 * Stand-in for the app's REST backend (test class path only; not part of the app).
 */
package com.jalrara.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.jalrara.backend.Router.Access.TOKEN;

/**
 * PushMessageControllerApi 的路径：登录账号的消息列表（消息存在 HomeState 里：种子里的消息，
 * 以及新注册客户的欢迎消息）。
 */
public class PushMessageController {

    /** 每页条数（App只发页码） */
    public static final int PAGE_SIZE = 10;

    private final State state;
    private final HomeState home;

    public PushMessageController(State state) {
        this.state = state;
        this.home = HomeState.of(state);
    }

    public void register(Router r) {
        r.add("/pushMessage/getMessageList", TOKEN, this::getMessageList);
    }

    /**
     * ListMessageParam{currentPage（从1起）, userId}：登录账号自己的消息，新的在前，每页 PAGE_SIZE 条；
     * 页码超出时是空表。答 List&lt;MessageVO&gt;{title, content, sendTime}。
     */
    Reply getMessageList(Call c) {
        User u = c.user();
        AuthorizationController.mine(u, c.param("userId"));
        long page = page(c.param("currentPage"));
        List<HomeState.Message> mine = home.messagesOf(u);
        JsonArray list = new JsonArray();
        long from = (page - 1) * PAGE_SIZE;
        for (long i = from; i < mine.size() && i < from + PAGE_SIZE; i++) {
            HomeState.Message m = mine.get((int) i);
            JsonObject vo = new JsonObject();
            vo.addProperty("title", m.title);
            vo.addProperty("content", m.content);
            vo.addProperty("sendTime", m.sendTime);
            list.add(vo);
        }
        return Reply.ok("查询成功", list);
    }

    private static long page(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 1;
        }
        try {
            long p = Long.parseLong(s.trim());
            if (p < 1) {
                throw new Refusal("页码错误");
            }
            return p;
        } catch (NumberFormatException e) {
            throw new Refusal("页码错误");
        }
    }
}
