/*
 * Shows a list of saved cards in a RecyclerView, picking one of six card layouts for each item
 * from the style number on its CardBean. getItemViewType turns styles 1 to 6 into view-type
 * constants, and any other style becomes the first one. onCreateViewHolder then inflates the
 * matching layout inside a holder that keeps its view binding. onBindViewHolder takes the same set
 * of views from whichever holder it gets and fills them from the bean in one shared path. Taps on
 * the edit and delete icons go to the listener given to the constructor, with the item's position
 * and bean.
 */
package com.elvonix.businesscard.bcaie.ui.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rendabex.lib_base.utils.XLog;
import com.rendabex.lib_base.view.bitmap.GlideCircleTransform;
import com.rendabex.lib_base.view.bitmap.GlideProxy;
import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.databinding.CardStyle1Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle2Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle3Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle4Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle5Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle6Binding;
import com.elvonix.businesscard.bcaie.utils.ImageCacheUtil;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Source of the item count and of each item's style and content; it is kept as given, so
     * RecyclerView sees changes to it only once the adapter is notified.
     */
    private List<CardBean> cardList;
    /**
     * Used to inflate layouts, resolve background drawables and load logos.
     */
    private Context mContext;
    /**
     * Called directly from the edit and delete click handlers with no null check, so it must be
     * non-null whenever those icons exist in a layout.
     */
    private OnClickHistoryListener onClickHistoryListener;

    public HistoryAdapter(List<CardBean> list, Context mContext, OnClickHistoryListener onClickHistoryListener){
        this.cardList = list;
        this.mContext = mContext;
        this.onClickHistoryListener = onClickHistoryListener;
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself. Every
     * holder type made here has a matching branch in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_STYLE_1:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_1, parent, false);
                return new Card1ViewHolder(view, this);
            case VIEW_STYLE_2:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_2, parent, false);
                return new Card2ViewHolder(view, this);
            case VIEW_STYLE_3:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_3, parent, false);
                return new Card3ViewHolder(view, this);
            case VIEW_STYLE_4:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_4, parent, false);
                return new Card4ViewHolder(view, this);
            case VIEW_STYLE_5:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_5, parent, false);
                return new Card5ViewHolder(view, this);
            case VIEW_STYLE_6:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_6, parent, false);
                return new Card6ViewHolder(view, this);
            // getItemViewType never produces a type outside the six constants, so this branch is a
            // fallback that still returns a style 1 holder.
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.card_style_1, parent, false);
                return new Card1ViewHolder(view, this);
        }
    }

    /**
     * First collects references to the same eleven views from whichever binding the holder
     * carries, then fills them in one place. If the holder's class doesn't match the view type,
     * the references stay null and the null checks below skip those views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CardBean cardBean = cardList.get(position);
        int viewType = getItemViewType(position); // 获取视图类型


        // 根据不同的 ViewHolder 类型，获取视图中的元素并设置数据
        View bg = null;
        ImageView logo = null;
        TextView tvName = null;
        TextView tvPhone = null;
        TextView tvEmail = null;
        TextView tvAddress = null;
        TextView tvGlobe = null;
        View viewEdit = null;
        ImageView ivEdit = null;
        ImageView ivDelete = null;
        ImageView ivAdEd = null;

        // Types not listed here are handled like style 1.
        switch (viewType) {
            case VIEW_STYLE_1:
            default:
                if (holder instanceof Card1ViewHolder) {
                    Card1ViewHolder card1ViewHolder = (Card1ViewHolder) holder;
                    bg = card1ViewHolder.binding.viewBg;
                    logo = card1ViewHolder.binding.ivLogo;
                    tvName = card1ViewHolder.binding.tvName;
                    tvPhone = card1ViewHolder.binding.tvPhone;
                    tvEmail = card1ViewHolder.binding.tvEmail;
                    tvAddress = card1ViewHolder.binding.tvAddress;
                    tvGlobe = card1ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card1ViewHolder.binding.viewEdit;
                    ivEdit = card1ViewHolder.binding.ivEdit;
                    ivDelete = card1ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card1ViewHolder.binding.ivAdEd;

                }
                break;
            case VIEW_STYLE_2:
                if (holder instanceof Card2ViewHolder) {
                    Card2ViewHolder card2ViewHolder = (Card2ViewHolder) holder;
                    bg = card2ViewHolder.binding.viewBg;
                    logo = card2ViewHolder.binding.ivLogo;
                    tvName = card2ViewHolder.binding.tvName;
                    tvPhone = card2ViewHolder.binding.tvPhone;
                    tvEmail = card2ViewHolder.binding.tvEmail;
                    tvAddress = card2ViewHolder.binding.tvAddress;
                    tvGlobe = card2ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card2ViewHolder.binding.viewEdit;
                    ivEdit = card2ViewHolder.binding.ivEdit;
                    ivDelete = card2ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card2ViewHolder.binding.ivAdEd;
                }
                break;
            case VIEW_STYLE_3:
                if (holder instanceof Card3ViewHolder) {
                    Card3ViewHolder card3ViewHolder = (Card3ViewHolder) holder;
                    bg = card3ViewHolder.binding.viewBg;
                    logo = card3ViewHolder.binding.ivLogo;
                    tvName = card3ViewHolder.binding.tvName;
                    tvPhone = card3ViewHolder.binding.tvPhone;
                    tvEmail = card3ViewHolder.binding.tvEmail;
                    tvAddress = card3ViewHolder.binding.tvAddress;
                    tvGlobe = card3ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card3ViewHolder.binding.viewEdit;
                    ivEdit = card3ViewHolder.binding.ivEdit;
                    ivDelete = card3ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card3ViewHolder.binding.ivAdEd;
                }
                break;
            case VIEW_STYLE_4:
                if (holder instanceof Card4ViewHolder) {
                    Card4ViewHolder card4ViewHolder = (Card4ViewHolder) holder;
                    bg = card4ViewHolder.binding.viewBg;
                    logo = card4ViewHolder.binding.ivLogo;
                    tvName = card4ViewHolder.binding.tvName;
                    tvPhone = card4ViewHolder.binding.tvPhone;
                    tvEmail = card4ViewHolder.binding.tvEmail;
                    tvAddress = card4ViewHolder.binding.tvAddress;
                    tvGlobe = card4ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card4ViewHolder.binding.viewEdit;
                    ivEdit = card4ViewHolder.binding.ivEdit;
                    ivDelete = card4ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card4ViewHolder.binding.ivAdEd;
                }
                break;
            case VIEW_STYLE_5:
                if (holder instanceof Card5ViewHolder) {
                    Card5ViewHolder card5ViewHolder = (Card5ViewHolder) holder;
                    bg = card5ViewHolder.binding.viewBg;
                    logo = card5ViewHolder.binding.ivLogo;
                    tvName = card5ViewHolder.binding.tvName;
                    tvPhone = card5ViewHolder.binding.tvPhone;
                    tvEmail = card5ViewHolder.binding.tvEmail;
                    tvAddress = card5ViewHolder.binding.tvAddress;
                    tvGlobe = card5ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card5ViewHolder.binding.viewEdit;
                    ivEdit = card5ViewHolder.binding.ivEdit;
                    ivDelete = card5ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card5ViewHolder.binding.ivAdEd;
                }
                break;
            case VIEW_STYLE_6:
                if (holder instanceof Card6ViewHolder) {
                    Card6ViewHolder card6ViewHolder = (Card6ViewHolder) holder;
                    bg = card6ViewHolder.binding.viewBg;
                    logo = card6ViewHolder.binding.ivLogo;
                    tvName = card6ViewHolder.binding.tvName;
                    tvPhone = card6ViewHolder.binding.tvPhone;
                    tvEmail = card6ViewHolder.binding.tvEmail;
                    tvAddress = card6ViewHolder.binding.tvAddress;
                    tvGlobe = card6ViewHolder.binding.tvGlobe;
                    //edit
                    viewEdit = card6ViewHolder.binding.viewEdit;
                    ivEdit = card6ViewHolder.binding.ivEdit;
                    ivDelete = card6ViewHolder.binding.ivDelete;
                    //adEd
                    ivAdEd = card6ViewHolder.binding.ivAdEd;
                }
                break;
        }

        // The background drawable is resolved from a resource id stored in the bean. If that
        // lookup throws, the stack trace is printed and the view keeps the background it already
        // had, which may be from a recycled card.
        try {
            if(bg != null) {
                bg.setBackground(ContextCompat.getDrawable(mContext, cardBean.getColorResId()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the position and the full bean contents on every bind.
        XLog.i("卡片>>>" + position, "内容：" + cardBean.toString());
        // Logo source order: a cached image read by the logo URL, then the bean's resource id,
        // then the bundled logo_1. For example, a bean with an empty URL and a resource id of 0
        // gets logo_1 with 7-pixel padding.
        if(logo != null) {
            logo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cardBean.getLogoUrl())) {
                // Padding is set on every branch because a recycled view would otherwise keep the
                // padding of the card it showed before.
                logo.setPadding(0, 0, 0, 0);
                // The logo URL is used as the key for reading an image saved in the app's private
                // storage.
                Bitmap bitmap = ImageCacheUtil.readCachedImageFromPrivateDir(mContext,cardBean.getLogoUrl());
                GlideProxy.circleLogo(mContext, logo, bitmap, R.mipmap.logo_1, new GlideCircleTransform(mContext));
            } else if (cardBean.getLogoResID()!= 0) {
                logo.setPadding(7, 7, 7, 7);
                GlideProxy.circleLogo(mContext, logo, cardBean.getLogoResID(), R.mipmap.logo_1, new GlideCircleTransform(mContext));
            } else {
                logo.setPadding(7, 7, 7, 7);
                GlideProxy.circleLogo(mContext, logo, R.mipmap.logo_1, R.mipmap.logo_1, new GlideCircleTransform(mContext));
            }
        }

        // Each text field is set even when its value is empty. Because views are recycled, a
        // skipped field would keep whatever text a previous card left there.
        if (tvName != null) {
            tvName.setText(cardBean.getName());
        }
        if (tvPhone != null) {
            tvPhone.setText(cardBean.getPhone());
        }
        if (tvEmail != null) {
            tvEmail.setText(cardBean.getEmail());

        }
        if (tvAddress != null) {
            // This view is filled from the bean's position field.
            tvAddress.setText(cardBean.getPosition());
        }
        if (tvGlobe != null) {
            tvGlobe.setText(cardBean.getWebsite());
        }
        // The edit area and ivAdEd are both made visible here, but only viewEdit is null-checked,
        // so any layout that has viewEdit must also contain ivAdEd.
        if (viewEdit != null) {
            viewEdit.setVisibility(View.VISIBLE);
            ivAdEd.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so a recycled holder reports the card it now
        // shows. The position and bean are captured when the card is bound.
        if (ivEdit != null) {
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHistoryListener.onClickEdit(position, cardBean);
                }
            });
        }
        if(ivDelete !=null) {
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickHistoryListener.onClickDelete(position, cardBean);
                }
            });
        }

        // Registering a listener makes the whole card clickable, but this handler does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Example: style 4 maps to VIEW_STYLE_4 (value 4). Styles 0, 7 or any other unlisted value map
     * to VIEW_STYLE_1, so an unknown style still shows as the first layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据不同的 position 返回不同的视图类型，用于在 onCreateViewHolder 方法中加载不同的视图
        int cardStyle = cardList.get(position).getStyle();
        switch (cardStyle) {
            case 1:
                return VIEW_STYLE_1;
            case 2:
                return VIEW_STYLE_2;
            case 3:
                return VIEW_STYLE_3;
            case 4:
                return VIEW_STYLE_4;
            case 5:
                return VIEW_STYLE_5;
            case 6:
                return VIEW_STYLE_6;
            default:
                return VIEW_STYLE_1;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return cardList.size();
    }


    /**
     * Each of the six holders binds its inflated view once, when it is created, so
     * onBindViewHolder can read the views from the binding without looking them up again. The
     * adapter argument is accepted but not stored.
     */
    class Card1ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle1Binding binding;
        public Card1ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle1Binding.bind(itemView);
        }
    }

    class Card2ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle2Binding binding;
        public Card2ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle2Binding.bind(itemView);
        }
    }

    class Card3ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle3Binding binding;
        public Card3ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle3Binding.bind(itemView);
        }
    }

    class Card4ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle4Binding binding;
        public Card4ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle4Binding.bind(itemView);
        }
    }

    class Card5ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle5Binding binding;
        public Card5ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle5Binding.bind(itemView);
        }
    }

    /**
     * Holds the binding for the card_style_6 layout.
     */
    class Card6ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle6Binding binding;
        public Card6ViewHolder(@NonNull View itemView, HistoryAdapter historyAdapter) {
            super(itemView);
            binding = CardStyle6Binding.bind(itemView);
        }
    }

    /**
     * These values only have to differ from each other so RecyclerView keeps a separate pool of
     * recycled views for each layout. They do not need to be consecutive.
     */
    private static final int VIEW_STYLE_1 = 0;
    private static final int VIEW_STYLE_2 = 1;
    private static final int VIEW_STYLE_3 = 2;
    private static final int VIEW_STYLE_4 = 4;
    private static final int VIEW_STYLE_5 = 5;
    private static final int VIEW_STYLE_6 = 6;
}
