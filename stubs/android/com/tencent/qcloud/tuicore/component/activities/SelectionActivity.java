// Stand-in for TUIKit's SelectionActivity: a page with a title and a single-choice list; tapping a row returns its
// index to the caller's listener and closes the page. Bundle: "title", "list" (ArrayList<String>),
// "default_select_item_index".
package com.tencent.qcloud.tuicore.component.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;

public class SelectionActivity extends AppCompatActivity {
    public interface OnResultReturnListener {
        void onReturn(Object result);
    }

    private static OnResultReturnListener sListener;

    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtra("content", bundle);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_selection_activity);
        Bundle bundle = getIntent().getBundleExtra("content");
        if (bundle == null) bundle = new Bundle();
        TitleBarLayout titleBar = findViewById(R.id.core_selection_title);
        titleBar.setTitle(bundle.getString("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        ArrayList<String> list = bundle.getStringArrayList("list");
        ListView listView = findViewById(R.id.core_selection_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                list == null ? new ArrayList<>() : list));
        int selected = bundle.getInt("default_select_item_index", -1);
        if (selected >= 0) listView.setItemChecked(selected, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (sListener != null) sListener.onReturn(position);
            finish();
        });
    }
}
