// Stand-in for TUIKit TUIChat's text selection helper (written from the project's callers; not TUIKit code).
// A long press on the text selects all of it and reports it through OnSelectListener.onTextSelected.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.widget.TextView;

public class SelectTextHelper {
    private final TextView textView;
    private OnSelectListener listener;

    private SelectTextHelper(TextView textView) {
        this.textView = textView;
        textView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTextSelected(this.textView.getText());
            }
            return true;
        });
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Clears the selection (none is kept). */
    public void reset() {
    }

    /**
     * In this stub only onTextSelected is ever called. TUIKit's helper also reports the other
     * events.
     */
    public interface OnSelectListener {
        void onTextSelected(CharSequence content);

        void onReset();

        void onScrolling();

        void onDismiss();

        void onLongClick(View v);

        void onClick(View v);

        void onDismissCustomPop();

        void onSelectAllShowCustomPop();

        void onClickUrl(String url);
    }

    /** Options are accepted as the project sets them; the stand-in always selects the whole text. */
    public static class Builder {
        private final TextView textView;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public Builder setSelectedColor(int color) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            return this;
        }

        public Builder setIsEmoji(boolean isEmoji) {
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(textView);
        }
    }
}
