// Stand-in for TUIKit's TUIForwardSelectActivity: the login user ticks conversations; "确定" returns result code 101
// with "forward_select_conversation_key" = HashMap<conversation id, isGroup>.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TUIForwardSelectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_forward_select);
        List<ImStore.Conversation> conversations = ImStore.getConversations(ImStore.getLoginUser());
        List<String> titles = new ArrayList<>();
        for (ImStore.Conversation c : conversations) titles.add(c.getShowName());
        ListView listView = findViewById(R.id.conversation_forward_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        TitleBarLayout titleBar = findViewById(R.id.conversation_forward_title);
        titleBar.setTitle("选择聊天", ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle("确定", ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(android.view.View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.setOnRightClickListener(v -> {
            HashMap<String, Boolean> selected = new HashMap<>();
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < conversations.size(); i++) {
                if (checked.get(i)) selected.put(conversations.get(i).getId(), conversations.get(i).isGroup());
            }
            Intent data = new Intent();
            data.putExtra("forward_select_conversation_key", selected);
            setResult(101, data);
            finish();
        });
    }
}
