/*
 * Feeds a RecyclerView one row per entry of a CkpTripWeights list. The constructor keeps the
 * caller's list by reference and builds one LayoutInflater. onCreateViewHolder inflates
 * weight_item into a MyViewHolder whose constructor binds its TextViews, and onBindViewHolder
 * fills them from the entry at the position. Because the list is shared, changes the caller makes
 * appear only after the adapter is notified.
 */
package com.ck.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.entity.CkpTripWeights;

import java.util.List;

/**
 * The weighbridge records of the current trip: weight and time of each.
 */
public class WeightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<CkpTripWeights> weights;
    LayoutInflater layoutInflater;

    public WeightAdapter(Context context, List<CkpTripWeights> weights) {
        this.mContext = context;
        this.weights = weights;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView does the attaching itself.
        View rootView = layoutInflater.inflate(R.layout.weight_item, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CkpTripWeights weight = weights.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // stripTrailingZeros then toPlainString drops zero decimals without scientific
            // notation. For example, 1500.00 becomes 1.5E+3 after the strip and prints as 1500,
            // and 12.50 prints as 12.5.
            myViewHolder.w_weight.setText(weight.getWeight().stripTrailingZeros().toPlainString() + "（Kg）");
            myViewHolder.w_time.setText(weight.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return weights.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.w_weight)
        TextView w_weight;

        @BindView(R.id.w_time)
        TextView w_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
