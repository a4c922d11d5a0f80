// Stand-in for TUIKit's search pages: a title bar, a search box and the results, searched in the in-memory IM store
// as the user types; tapping a result opens its chat (or profile).
package com.tencent.qcloud.tuikit.tuisearch.ui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchBaseActivity extends AppCompatActivity {
    protected static class Result {
        final String title;
        final String subtitle;
        final String iconUrl;
        final Runnable onClick;

        Result(String title, String subtitle, String iconUrl, Runnable onClick) {
            this.title = title;
            this.subtitle = subtitle;
            this.iconUrl = iconUrl;
            this.onClick = onClick;
        }
    }

    private final List<Result> results = new ArrayList<>();
    private BaseAdapter adapter;

    protected abstract String pageTitle();

    protected abstract void search(String keyword, List<Result> out);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        TitleBarLayout titleBar = findViewById(R.id.search_title_bar);
        titleBar.setTitle(pageTitle(), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        ListView list = findViewById(R.id.search_result_list);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return results.size();
            }

            @Override
            public Object getItem(int position) {
                return results.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
                }
                Result r = results.get(position);
                GlideEngine.loadUserIcon((ImageView) view.findViewById(R.id.search_result_icon), r.iconUrl);
                ((TextView) view.findViewById(R.id.search_result_title)).setText(r.title);
                ((TextView) view.findViewById(R.id.search_result_subtitle)).setText(r.subtitle);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> results.get(position).onClick.run());
        EditText input = findViewById(R.id.search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                results.clear();
                String keyword = s.toString().trim();
                if (!keyword.isEmpty()) search(keyword, results);
                adapter.notifyDataSetChanged();
            }
        });
    }

    static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    void searchContacts(String keyword, List<Result> out) {
        String me = ImStore.getLoginUser();
        for (String id : ImStore.getFriendIds(me)) {
            V2TIMUserFullInfo u = ImStore.getUser(id);
            String name = ImStore.getDisplayName(me, id);
            if (matches(id, keyword) || matches(name, keyword) || (u != null && matches(u.getNickName(), keyword))) {
                out.add(new Result(name, "ID: " + id, u == null ? null : u.getFaceUrl(), () -> openChat(id, false, name)));
            }
        }
    }

    void searchGroups(String keyword, List<Result> out) {
        for (ImStore.Group g : ImStore.getJoinedGroups(ImStore.getLoginUser())) {
            String name = TextUtils.isEmpty(g.getName()) ? g.getId() : g.getName();
            if (matches(g.getId(), keyword) || matches(name, keyword)) {
                out.add(new Result(name, "群ID: " + g.getId(), g.getFaceUrl(), () -> openChat(g.getId(), true, name)));
            }
        }
    }

    void searchMessages(String keyword, String chatId, boolean group, String chatName, List<Result> out) {
        String me = ImStore.getLoginUser();
        for (V2TIMMessage m : ImStore.getHistory(me, chatId, group)) {
            if (m.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                    || m.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                    || !matches(m.getTextElem().getText(), keyword)) continue;
            String sender = ImStore.getDisplayName(me, m.getSender());
            out.add(new Result(sender, m.getTextElem().getText(), m.getFaceUrl(), () -> openChat(chatId, group, chatName)));
        }
    }

    void openChat(String id, boolean group, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", group ? 2 : 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", name);
        if (group) {
            ImStore.Group g = ImStore.getGroup(id);
            if (g != null) {
                bundle.putString("faceUrl", g.getFaceUrl());
                bundle.putString("groupType", g.getType());
            }
        } else {
            V2TIMUserFullInfo u = ImStore.getUser(id);
            bundle.putString("faceUrl", u == null ? null : u.getFaceUrl());
        }
        TUICore.startActivity(this, group ? "GroupChatActivity" : "C2CChatActivity", bundle, -1);
    }
}
