/*
 * Lists CkpVehicles as vehicle_bind_item rows, each showing a licence number and an action image.
 * It keeps the list given at construction and two listeners. The row click listener is installed
 * only if it was set before the row is bound. The image click listener is read when the image is
 * tapped. Both report the position captured when the row was bound.
 */
package com.ck.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.cloud.R;
import com.ck.cloud.entity.CkpVehicles;

import java.util.List;

public class VehicleBindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context mContext;
     List<CkpVehicles> vehicles;
     LayoutInflater layoutInflater;
     public OnItemClickListener onItemClickListener;
     public OnViewClickListener onViewClickListener;

    public VehicleBindAdapter(Context context,List<CkpVehicles> vehicles) {
        this.mContext = context;
        this.vehicles=vehicles;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.vehicle_bind_item, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A position outside the list throws from List.get before the holder type is checked.
        final CkpVehicles vehicle = vehicles.get(position);
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.v_carNumText.setText(vehicle.getLicenseNumber());
            if (onItemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v,position);
                    }
                });
            }

            // Installed on every bind; the listener field is read at tap time, so it may be set
            // after rows appear.
            myViewHolder.v_opt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListener.onViewClick(v,position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    /**
     * Only affects rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Takes effect for every row, including ones already bound, because the image handler reads
     * the field when tapped.
     */
    public void setOnViewClickLisrtener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    /**
     * Fields are package-private so the binder class in this package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_carNumText)
        TextView v_carNumText;

        @BindView(R.id.v_opt_img)
        ImageView v_opt_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Get the view
            ButterKnife.bind(this, itemView);
        }


    }
}
