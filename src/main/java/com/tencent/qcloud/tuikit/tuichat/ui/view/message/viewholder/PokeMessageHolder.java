/*
 * Shows a poke message: its text plus a poke image on the side that matches who sent it.
 * layoutVariableViews ignores any bean that is not a PokeMessageBean. Otherwise it sets the text
 * and shows one of two image views while hiding the other.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PokeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class PokeMessageHolder extends MessageContentHolder {

    private ImageView ivPokeS;
    private ImageView ivPokeR;
    private TextView tvPoke;

    public PokeMessageHolder(View itemView) {
        super(itemView);
        ivPokeS = itemView.findViewById(R.id.iv_poke_s);
        tvPoke = itemView.findViewById(R.id.tv_poke);
        ivPokeR = itemView.findViewById(R.id.iv_poke_r);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_poke;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof PokeMessageBean)) {
            return;
        }

        PokeMessageBean pokeMessageBean = (PokeMessageBean) msg;
        tvPoke.setText(pokeMessageBean.content);

        // Own messages use the right-facing drawable in ivPokeS, and other users' messages use the
        // left-facing one in ivPokeR. Both branches set both visibilities, so a recycled row shows
        // exactly one image. Glide loads with the application context, and override(300) decodes
        // the image at 300 by 300 pixels.
        if (msg.isSelf()) {
            ivPokeS.setVisibility(View.VISIBLE);
            ivPokeR.setVisibility(View.GONE);
            Glide.with(TUILogin.getAppContext()).load(R.drawable.icon_poke_right)
                .apply(new RequestOptions().override(300))
                .into(ivPokeS);
        } else {
            ivPokeS.setVisibility(View.GONE);
            ivPokeR.setVisibility(View.VISIBLE);
            Glide.with(TUILogin.getAppContext()).load(R.drawable.icon_poke_left)
                .apply(new RequestOptions().override(300))
                .into(ivPokeR);
        }
    }
}
