/*
 * Lists the vehicles of one ExCkpUserVehicleInfo as vehicle_item rows, each showing the licence
 * number, weight and an action image. Both the count and each bind call getExCkpUserVehicles() on
 * the info object at that moment, so whatever list it returns then drives the display. Two
 * listeners are kept: one for taps on the whole row and one for taps on the image. The image's
 * icon is chosen from the vehicle's trip flag and, for flag 0, the info's isHasTrip().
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
import com.ck.cloud.entity.ExCkpUserVehicleInfo;
import com.ck.cloud.entity.ExCkpUserVehicles;

public class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context mContext;
     ExCkpUserVehicleInfo userVehicleInfo;
     LayoutInflater layoutInflater;
     public OnItemClickListener onItemClickListener;
     public OnViewClickListener onViewClickListener;


    public VehicleAdapter(Context context,ExCkpUserVehicleInfo userVehicleInfo) {
        this.mContext = context;
        this.userVehicleInfo=userVehicleInfo;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.vehicle_item, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The list is fetched through the info object on each bind rather than kept in a field.
        final ExCkpUserVehicles vehicle = userVehicleInfo.getExCkpUserVehicles().get(position);
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.v_carNumText.setText(vehicle.getLicenseNumber());
            String weight=vehicle.getCleanWeight();
            // "3500" shows as "3500（Kg）"; a null or empty weight sets empty text, which also wipes
            // a value left from the holder's previous row.
            if (weight!=null && weight.length()>0)
                myViewHolder.v_weight.setText(weight+"（Kg）");
            else
                myViewHolder.v_weight.setText("");

            if (onItemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v,position);
                    }
                });
            }

            // Installed on every bind whether or not a listener is set; the field is read only
            // when the image is tapped, so a listener set later is still used.
            myViewHolder.v_opt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListener.onViewClick(v,position);
                }
            });

            // Flags 2 and 1 pick fixed icons and flag 0 picks one of two by isHasTrip(); any other
            // flag sets no image, so a recycled holder keeps its previous row's icon.
            if (vehicle.getTripFlag()==2){
                myViewHolder.v_opt_img.setImageResource(R.mipmap.scean_other_trip2);
            }
            else if (vehicle.getTripFlag()==1){
                myViewHolder.v_opt_img.setImageResource(R.mipmap.opt_self_trip2);
            }
            else if (vehicle.getTripFlag()==0){
                if (userVehicleInfo.isHasTrip()){
                    myViewHolder.v_opt_img.setImageResource(R.mipmap.new_trip);
                }
                else{
                    myViewHolder.v_opt_img.setImageResource(R.mipmap.new_trip2);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return userVehicleInfo.getExCkpUserVehicles().size();
    }

    /**
     * Only affects rows bound after this call; rows already on screen get no row handler until
     * rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Since the image handler reads this field at tap time, setting it after rows are bound still
     * takes effect.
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

        @BindView(R.id.v_weight)
        TextView v_weight;

        @BindView(R.id.v_opt_img)
        ImageView v_opt_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Get the view
            ButterKnife.bind(this, itemView);
        }


    }
}
