/*
 * Lists CkpTripOperation entries as nav_his_detail_item rows, each showing a status label, the
 * operation time and the weight. On each bind the entry is turned into JSON with Gson and parsed
 * back into a new CkpTripOperation, and the row is filled from that parsed copy. getNavStatusName
 * turns the numeric status into one of six fixed labels. Row clicks are reported with the bound
 * position when a listener was set before binding.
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
import com.ck.cloud.entity.CkpTripOperation;
import com.google.gson.Gson;

import java.util.List;

public class NavHisDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context mContext;
     List<CkpTripOperation> hisOpts;
     LayoutInflater layoutInflater;
     public OnItemClickListener onItemClickListener;


    public NavHisDetailAdapter(Context context, List<CkpTripOperation> hisOpts) {
        this.mContext = context;
        this.hisOpts = hisOpts;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.nav_his_detail_item, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new Gson is built on every bind; the element is written to JSON and read back as
        // CkpTripOperation, so only fields present in that JSON reach the row.
        Gson gson=new Gson();
        String hisOptJson=gson.toJson(hisOpts.get(position));
        CkpTripOperation hisOpt=gson.fromJson(hisOptJson,CkpTripOperation.class);

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The step's name, time and weight are bound on every bind; the click is wired only
            // when a listener was set first.
            if (onItemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }

            // getToStatus must be a decimal integer string: "3" becomes 3 and shows the label for
            // case 3, while null or non-numeric text makes Integer.parseInt throw
            // NumberFormatException.
            myViewHolder.his_opt_method.setText(getNavStatusName(Integer.parseInt(hisOpt.getToStatus())));
            myViewHolder.his_opt_time.setText(hisOpt.getOperateTime());
            // stripTrailingZeros then toPlainString turns 12.500 into "12.5" and 100.00 into "100"
            // instead of "1E+2" before the unit is appended; a null weight shows an empty string.
            myViewHolder.his_weight.setText(hisOpt.getWeight() == null ? "" : hisOpt.getWeight().stripTrailingZeros().toPlainString() + "（Kg）");

        }
    }

    @Override
    public int getItemCount() {
        return hisOpts.size();
    }

    /**
     * Only affects rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Codes 0 to 5 map to fixed labels and any other code yields an empty string; the label for 2
     * ends with a space.
     */
    private String getNavStatusName(Integer _status){
        String statusName="";
        switch (_status){
            case 0:
                statusName="行程开始";
                break;
            case 1:
                statusName="装货";
                break;
            case 2:
                statusName="出发 ";
                break;
            case 3:
                statusName="到达";
                break;
            case 4:
                statusName="卸货";
                break;
            case 5:
                statusName="行程结束";
                break;
            default:;
        }
        return  statusName;
    }



    /**
     * Fields are package-private so the binder class in this package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.his_opt_method)
        TextView his_opt_method;

        @BindView(R.id.his_opt_time)
        TextView his_opt_time;

        @BindView(R.id.his_weight)
        TextView his_weight;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Get the view
            ButterKnife.bind(this, itemView);
        }


    }
}
