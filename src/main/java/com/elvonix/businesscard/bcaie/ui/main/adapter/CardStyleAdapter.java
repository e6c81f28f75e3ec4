/*
 * Displays a list of card beans in a RecyclerView, drawing each with one of six layouts picked
 * from the bean's style number. getItemViewType turns the style into a view-type id.
 * onCreateViewHolder inflates the matching layout into a holder that keeps its generated binding.
 * onBindViewHolder recovers that holder type to show or hide its ivAd view for the bean, then
 * forwards taps on the item, with its position and bean, to the listener given at construction.
 * The list is read on every call, so changes to it appear only after the usual RecyclerView notify
 * calls.
 */
package com.elvonix.businesscard.bcaie.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.businesscard.bcaie.R;
import com.elvonix.businesscard.bcaie.bean.CardBean;
import com.elvonix.businesscard.bcaie.databinding.CardStyle1Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle2Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle3Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle4Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle5Binding;
import com.elvonix.businesscard.bcaie.databinding.CardStyle6Binding;

import java.util.List;

/**
 * @ClassName: CardStyleAdapter
 * @Description: 名片风格Adapter
 */
public class CardStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids for the six layouts. They only need to be distinct and do not always equal the
     * style number: style 1 gives 0 and style 3 gives 2, while style 4 gives 4.
     */
    private static final int VIEW_STYLE_1 = 0;
    private static final int VIEW_STYLE_2 = 1;
    private static final int VIEW_STYLE_3 = 2;
    private static final int VIEW_STYLE_4 = 4;
    private static final int VIEW_STYLE_5 = 5;
    private static final int VIEW_STYLE_6 = 6;
    /**
     * Context used only to get the LayoutInflater for new item views.
     */
    private Context mContext;
    /**
     * Backing data; the bean at index i decides the view type, the binding and the tap callback
     * for adapter position i.
     */
    private List<CardBean> cardList;
    /**
     * Receives every item tap; it is called without a null check, so it must be set.
     */
    private OnClickStyleListener onClickStyleListener;

    public CardStyleAdapter(List<CardBean> cardList, Context context, OnClickStyleListener onClickStyleListener) {
        this.cardList = cardList;
        this.mContext = context;
        this.onClickStyleListener = onClickStyleListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than the five listed falls to the default branch and builds a style-1
        // holder. Inflating with attachToRoot false leaves attaching the view to RecyclerView.
        switch (viewType) {
            case VIEW_STYLE_2:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.card_style_2, parent, false);
                return new Card2ViewHolder(view2, this);
            case VIEW_STYLE_3:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.card_style_3, parent, false);
                return new Card3ViewHolder(view3, this);
            case VIEW_STYLE_4:
                View view4 = LayoutInflater.from(mContext).inflate(R.layout.card_style_4, parent, false);
                return new Card4ViewHolder(view4, this);
            case VIEW_STYLE_5:
                View view5 = LayoutInflater.from(mContext).inflate(R.layout.card_style_5, parent, false);
                return new Card5ViewHolder(view5, this);
            case VIEW_STYLE_6:
                View view6 = LayoutInflater.from(mContext).inflate(R.layout.card_style_6, parent, false);
                return new Card6ViewHolder(view6, this);
            default:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.card_style_1, parent, false);
                return new Card1ViewHolder(view1, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardBean cardBean = cardList.get(position);
        Card1ViewHolder card1ViewHolder = null;
        Card2ViewHolder card2ViewHolder = null;
        Card3ViewHolder card3ViewHolder = null;
        Card4ViewHolder card4ViewHolder = null;
        Card5ViewHolder card5ViewHolder = null;
        Card6ViewHolder card6ViewHolder = null;
        // Casts the holder to the class that onCreateViewHolder built for this view type.
        // RecyclerView reuses a holder only for items of the same view type, so the instanceof
        // check matches and the second switch finds its variable set.
        switch (getItemViewType(position)) {
            case VIEW_STYLE_2:
                if (holder instanceof Card2ViewHolder) {
                    card2ViewHolder = (Card2ViewHolder) holder;
                }
                break;
            case VIEW_STYLE_3:
                if (holder instanceof Card3ViewHolder) {
                    card3ViewHolder = (Card3ViewHolder) holder;
                }
                break;
            case VIEW_STYLE_4:
                if (holder instanceof Card4ViewHolder) {
                    card4ViewHolder = (Card4ViewHolder) holder;
                }
                break;
            case VIEW_STYLE_5:
                if (holder instanceof Card5ViewHolder) {
                    card5ViewHolder = (Card5ViewHolder) holder;
                }
                break;
            case VIEW_STYLE_6:
                if (holder instanceof Card6ViewHolder) {
                    card6ViewHolder = (Card6ViewHolder) holder;
                }
                break;
            default:
                if (holder instanceof Card1ViewHolder) {
                    card1ViewHolder = (Card1ViewHolder) holder;
                }
        }
        // Every style has the same ivAd view. It is shown when the bean's showAd flag is true and
        // set to GONE, which removes it from layout, otherwise. Setting it on each bind also
        // resets a recycled holder that last showed another item.
        switch (getItemViewType(position)) {
            case VIEW_STYLE_2:
                card2ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_STYLE_3:
                card3ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_STYLE_4:
                card4ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_STYLE_5:
                card5ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_STYLE_6:
                card6ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
                break;
            default:
                card1ViewHolder.binding.ivAd.setVisibility(cardBean.isShowAd() ? View.VISIBLE : View.GONE);
        }
        // Each bind replaces the previous listener; the new one reports the position and bean as
        // they were when this item was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStyleListener.onClickStyle(position, cardBean);
            }
        });
    }

    /**
     * Styles 2 to 6 get their own ids, and any other value, such as 0, 1 or 7, gets VIEW_STYLE_1,
     * so unknown styles show the style-1 layout. For example, style 3 returns 2.
     */
    @Override
    public int getItemViewType(int position) {
        CardBean cardBean = cardList.get(position);
        switch (cardBean.getStyle()) {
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
        return cardList.size();
    }

    /**
     * Each of the six holders binds its layout's generated view binding once at creation, so binds
     * reach ivAd without lookups. The outer adapter can read the private binding field because
     * these are inner classes.
     */
    class Card1ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle1Binding binding;

        public Card1ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle1Binding.bind(itemView);
        }
    }

    class Card2ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle2Binding binding;

        public Card2ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle2Binding.bind(itemView);
        }
    }

    class Card3ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle3Binding binding;

        public Card3ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle3Binding.bind(itemView);
        }
    }

    class Card4ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle4Binding binding;

        public Card4ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle4Binding.bind(itemView);
        }
    }

    class Card5ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle5Binding binding;

        public Card5ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle5Binding.bind(itemView);
        }
    }

    class Card6ViewHolder extends RecyclerView.ViewHolder {
        private final CardStyle6Binding binding;

        public Card6ViewHolder(@NonNull View itemView, CardStyleAdapter cardStyleAdapter) {
            super(itemView);
            binding = CardStyle6Binding.bind(itemView);
        }
    }
}
