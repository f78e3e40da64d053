/*
 * Shows a list of ExCkpTrips in a RecyclerView, one his_router_item row per trip. The adapter
 * keeps a reference to the list given at construction and reads it directly for both the count and
 * each bind. Each MyViewHolder gets its six TextViews from ButterKnife in its constructor.
 * onBindViewHolder fills those views from the trip at that position and, if a listener was set,
 * reports row clicks with the position.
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
import com.ck.cloud.entity.ExCkpTrips;

import java.util.List;

public class HisRoutersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context mContext;
     List<ExCkpTrips> trips;
     LayoutInflater layoutInflater;
     /**
      * Null means rows bound from now on get no click handler.
      */
     public OnItemClickListener onItemClickListener;


    public HisRoutersAdapter(Context context, List<ExCkpTrips> trips) {
        this.mContext = context;
        this.trips = trips;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View rootView = layoutInflater.inflate(R.layout.his_router_item, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Read before the holder type check, so a position outside the list throws from List.get
        // even for other holder types.
        final ExCkpTrips trip = trips.get(position);
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Text is bound on every bind; the click is wired only when a listener was set first.
            if (onItemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reports the position captured when this row was last bound.
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }

            myViewHolder.startAddr.setText(trip.getFromArea());
            myViewHolder.endAddr.setText(trip.getToArea());
            myViewHolder.startTime.setText(trip.getStartDate());
            myViewHolder.endTime.setText(trip.getEndDate());
            myViewHolder.carNum.setText(trip.getLicenseNumber());
            myViewHolder.weight.setText(trip.getCleanWeight());

        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Only affects rows bound after this call; rows already on screen get the handler when they
     * are next rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fields are package-private so the binder class in this package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lt_startAddr)
        TextView startAddr;

        @BindView(R.id.lt_endAddr)
        TextView endAddr;

        @BindView(R.id.lt_carNum)
        TextView carNum;

        @BindView(R.id.lt_startTime)
        TextView startTime;

        @BindView(R.id.lt_endTime)
        TextView endTime;

        @BindView(R.id.lt_weight)
        TextView weight;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Get the view
            ButterKnife.bind(this, itemView);
        }


    }
}
