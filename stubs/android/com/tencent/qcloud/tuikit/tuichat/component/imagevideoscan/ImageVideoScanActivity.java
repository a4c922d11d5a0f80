// Stand-in for TUIKit TUIChat's picture viewer (written from the project's callers; not TUIKit code).
// Shows the picture of the message in "open_message_scan" full screen; a tap closes it.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupCustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;

import java.io.Serializable;

public class ImageVideoScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Serializable message = getIntent().getSerializableExtra("open_message_scan");
        String url = message instanceof ImageMessageBean ? ((ImageMessageBean) message).getPath()
                : message instanceof GroupCustomMessageBean ? ((GroupCustomMessageBean) message).msgContext : null;
        Glide.with(this).load(url).into(imageView);
    }
}
