/*
 * Shows a dropdown list of seven fixed filter labels below an anchor view and reports the index of
 * the tapped row to the caller. The constructor inflates the popup layout, makes the window
 * focusable and dismissible by outside touches, and wires a RecyclerView to MessageAdapter.
 * MessageAdapter binds the titles into MessageHolder rows and forwards each tap to the ItemClick
 * callback. showAsDropDown adjusts the height on one API level before showing the popup.
 */
package com.lorrevel.module_mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevel.module_mine.R;

public class FilterPopupWindow extends PopupWindow {
    private final RecyclerView recyclerView;

    public FilterPopupWindow(FragmentActivity context, ItemClick itemClick){
        super(context);
        // The layout is inflated with a null parent because the popup has no container yet. Its
        // root must be a ViewGroup for the cast to succeed.
        ViewGroup contentView = (ViewGroup) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_filter,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new MessageAdapter(itemClick));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On Android 7.0 the popup would fill the screen; limit it to the space below the anchor
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int dispalyheight = anchor.getResources().getDisplayMetrics().heightPixels;
            // Height is the screen height minus the anchor's bottom edge. For example, a 2000 px
            // display with the anchor's bottom at 300 gives a height of 1700.
            int h = dispalyheight - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    static class MessageHolder extends RecyclerView.ViewHolder{
        TextView tv;
        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_title);
        }
    }

    static class MessageAdapter extends RecyclerView.Adapter<MessageHolder>{

        String[] titles = {"全部", "提现", "充值", "购物", "红包", "转账", "退款"};
        private ItemClick itemClick;

        public MessageAdapter(ItemClick itemClick) {
            this.itemClick = itemClick;
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
            return new MessageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.tv.setText(titles[position]);
            holder.itemView.setOnClickListener(v ->{
                // Reads the holder's position at click time rather than the bound position. It is
                // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                itemClick.click(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

    public interface ItemClick {

        void click(int position);
    }
}
