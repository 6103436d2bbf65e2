/*
 * Lists the move-machine plans of an order as editable rows, followed by one footer row with the
 * grand total. Content rows read and change the shared dataList directly: the minus and plus
 * buttons change a row's num or remove the row. On a type 0 row, the plus button instead asks for
 * confirmation and hands a type 1 copy to addNum. Each change ends in notifyDataSetChanged so the
 * footer recomputes its sum. Deleting a row and tapping the footer's other-price area are left to
 * listeners the owner registers.
 */
package com.cyroza.android.engineer.adapter.move;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMoveMethodResponse;
import com.cyroza.android.engineer.utils.BaseUtil;

import java.math.BigDecimal;
import java.util.List;

public class RecyclerAdapter_Move_Machine_Modify extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored, not copied, so rows the adapter adds, removes or edits change
     * that same list; it must stay non-null.
     */
    private List<OrderMoveMethodResponse> dataList;
    //添加布局的标签
    private int mBottomCount=1;//底部View个数
    /**
     * onCreateViewHolder inflates the footer layout for any view type other than
     * ITEM_TYPE_CONTENT.
     */
    public static final int ITEM_TYPE_CONTENT = 0x00010002;
    public static final int ITEM_TYPE_BOTTOM = 0x00010003;

    public interface OnDelListener{
        void onDel(OrderMoveMethodResponse data);
    }
    /**
     * No-op default, so a delete tap before setOnDelListener is called does nothing instead of
     * failing on a null listener.
     */
    protected OnDelListener onDelListener = new OnDelListener() {
        @Override
        public void onDel(OrderMoveMethodResponse data) {

        }
    };
    public void setOnDelListener(OnDelListener onDelListener){
        this.onDelListener = onDelListener;
    }

    public interface OnOtherPriceClickListener{
        void onClick();
    }
    /**
     * Same no-op default for the footer tap.
     */
    protected OnOtherPriceClickListener onOtherPriceClickListener = new OnOtherPriceClickListener() {
        @Override
        public void onClick() {

        }
    };
    public void setOnOtherPriceClickListener(OnOtherPriceClickListener onOtherPriceClickListener){
        this.onOtherPriceClickListener = onOtherPriceClickListener;
    }

    public RecyclerAdapter_Move_Machine_Modify(Context context, List<OrderMoveMethodResponse> dataList){
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount(){
        // One extra slot for the footer: with 3 plans the adapter reports 4 items, positions 0 to
        // 2 being plans and 3 the footer.
        return dataList.size()+mBottomCount;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // attributeType 1 rows show type, amount and remark, with no counter or parts list.
            // Holders are recycled, so each branch must set the visibility of every view the other
            // branch may have shown.
            if(dataList.get(position).getAttributeType()==1){
                childViewHolder.tv_otherPrice.setVisibility(View.VISIBLE);
                childViewHolder.tv_cold.setVisibility(View.GONE);
                childViewHolder.tv_moveName.setText("类型："+dataList.get(position).getServiceName());
                childViewHolder.tv_moveSpec.setText("金额："+"¥"+dataList.get(position).getPrice());
                String desc = "备注：";
                // A null or empty description falls back to the text for none, so the remark label
                // never ends bare.
                if (dataList.get(position).getAttributeDesc()!=null&&!dataList.get(position).getAttributeDesc().equals("")) {
                    desc = desc + dataList.get(position).getAttributeDesc();
                }
                else {
                    desc = desc + "无";
                }
                childViewHolder.tv_movePrice.setText(desc);
                childViewHolder.linear_count.setVisibility(View.GONE);
                childViewHolder.rv_parts.setVisibility(View.GONE);
            }else {
                childViewHolder.tv_otherPrice.setVisibility(View.GONE);
                childViewHolder.tv_moveName.setText("服务："+dataList.get(position).getServiceName());
                childViewHolder.tv_moveSpec.setText("规格："+dataList.get(position).getSize());
                // The refrigerant line appears only when the plan carries one.
                if(dataList.get(position).getFreezing()==null) {
                    childViewHolder.tv_cold.setVisibility(View.GONE);
                }
                else{
                    childViewHolder.tv_cold.setVisibility(View.VISIBLE);
                    childViewHolder.tv_cold.setText("制冷剂："+dataList.get(position).getFreezing());
                }
                childViewHolder.tv_movePrice.setText("金额："+"¥"+dataList.get(position).getPrice());
                //数量
                childViewHolder.linear_count.setVisibility(View.VISIBLE);
                // Prefixing an empty string turns the count into text; passing a bare int to
                // setText would be read as a string resource id.
                childViewHolder.tv_num.setText(""+dataList.get(position).getNum());
                //删除数量
                childViewHolder.tv_num_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 0 rows cannot be decreased; only a toast is shown.
                        if(dataList.get(position).getType()==0){
                            BaseUtil.showToast(context,"用户选择的方案不可更改");
                        }
                        else {
                            // A count of 1 or less removes the row instead of reaching zero.
                            // notifyDataSetChanged rebinds every row, so the footer total follows,
                            // e.g. num 3 becomes 2 and the total drops by one price.
                            if(dataList.get(position).getNum()<=1){
                                dataList.remove(position);
                                notifyDataSetChanged();
                            }
                            else {
                                dataList.get(position).setNum(dataList.get(position).getNum() - 1);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                //添加数量
                childViewHolder.tv_num_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping plus on a type 0 row never changes that row: after confirmation
                        // a copy is built and merged in through addNum.
                        if(dataList.get(position).getType()==0){
                            AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
                            normalDialog.setMessage("确认增加一个与用户原始方案相同的方案？");
                            normalDialog.setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The copy takes over the identifying and priced fields of
                                        // the source row and differs only in type and num. addNum
                                        // can then find a matching type 1 row or insert a new one.
                                        OrderMoveMethodResponse copy = new OrderMoveMethodResponse();
                                        //关键
                                        copy.setServiceId(dataList.get(position).getServiceId());
                                        copy.setServiceName(dataList.get(position).getServiceName());
                                        copy.setServiceType(dataList.get(position).getServiceType());
                                        copy.setSize(dataList.get(position).getSize());
                                        copy.setSizeId(dataList.get(position).getSizeId());
                                        copy.setAttributeType(dataList.get(position).getAttributeType());
                                        copy.setAttributeDesc(dataList.get(position).getAttributeDesc());
                                        copy.setFreezing(dataList.get(position).getFreezing());
                                        copy.setFreezingId(dataList.get(position).getFreezingId());
                                        copy.setPrice(dataList.get(position).getPrice());
                                        //不同
                                        copy.setType(1);
                                        copy.setNum(1);
                                        addNum(copy);
                                    }
                                });
                            normalDialog.setNegativeButton("取消", null);
                            normalDialog.show();
                        }
                        else{
                            // Counts are capped at 99: at 99 a toast is shown and the value stays.
                            if(dataList.get(position).getNum()>=99){
                                BaseUtil.showToast(context,"方案最多添加99个");
                            }
                            else {
                                dataList.get(position).setNum(dataList.get(position).getNum() + 1);
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                //配件
                if(dataList.get(position).getFittList()!=null){
                    childViewHolder.rv_parts.setVisibility(View.VISIBLE);
                    childViewHolder.rv_parts.setLayoutManager(new LinearLayoutManager(context));
                    childViewHolder.rv_parts.setAdapter(new RecyclerAdapter_Move_Machine_Part(context,dataList.get(position).getFittList()));
                }
                else{
                    childViewHolder.rv_parts.setVisibility(View.GONE);
                }
            }
            // Set for both row kinds. The adapter does not remove the row itself; removal is up to
            // the registered listener.
            childViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDelListener.onDel(dataList.get(position));
                }
            });
        }
        else if(holder instanceof BottomViewHolder){
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            //显示合计金额
            BigDecimal allPrice = new BigDecimal("0.00");
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).getPrice()!=null) {
                    allPrice = allPrice.add(new BigDecimal(dataList.get(i).getPrice()).multiply(new BigDecimal(""+dataList.get(i).getNum())));
                }
                if(dataList.get(i).getFittList()!=null){
                    for(int j=0;j<dataList.get(i).getFittList().size();j++){
                        allPrice = allPrice.add(new BigDecimal(dataList.get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal(""+dataList.get(i).getFittList().get(j).getNum())));
                    }
                }
            }
            bottomViewHolder.tv_allPrice.setText("合计：¥"+allPrice);
            bottomViewHolder.linear_otherPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOtherPriceClickListener.onClick();
                }
            });
        }
    }

    //增加数量
    public void addNum(OrderMoveMethodResponse plan){
        // Merges plan into the first existing row with the same serviceId, sizeId and type whose
        // attributeType is 0, adding one to that row's num; plan's own num is then ignored.
        // Without a match, plan is inserted at index 1, just after the first row, so the list must
        // hold at least one row. Each row's serviceId and sizeId must be non-null for the equals
        // calls.
        boolean isAdded = false;
        for(int i=0;i<dataList.size();i++){
            // For a row with no freezingId, refrigerant is not compared. For a row with one, plan
            // must carry an equal freezingId to match.
            if(dataList.get(i).getFreezingId()==null){
                if(dataList.get(i).getServiceId().equals(plan.getServiceId())&&dataList.get(i).getSizeId().equals(plan.getSizeId())&&dataList.get(i).getType()==plan.getType()&&dataList.get(i).getAttributeType()==0){
                    dataList.get(i).setNum(dataList.get(i).getNum()+1);
                    isAdded = true;
                    break;
                }
            }else{
                if(dataList.get(i).getServiceId().equals(plan.getServiceId())&&dataList.get(i).getSizeId().equals(plan.getSizeId())&&dataList.get(i).getFreezingId().equals(plan.getFreezingId())&&dataList.get(i).getType()==plan.getType()&&dataList.get(i).getAttributeType()==0){
                    dataList.get(i).setNum(dataList.get(i).getNum()+1);
                    isAdded = true;
                    break;
                }
            }
        }
        if(!isAdded) {
            dataList.add(1,plan);
        }
        // Rebinds all rows so the footer total includes the change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the data is the footer, e.g. position 3 with 3 plans; every other
        // position is a plan row.
        return mBottomCount != 0 && position == dataList.size() ? ITEM_TYPE_BOTTOM
                : ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_move_machine_method,parent,false);
            holder = new ChildViewHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.item_move_machine_method_bottom,parent,false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    /**
     * Holder for plan rows. ButterKnife.bind fills the annotated fields through the plan row
     * binding, which requires every id to exist in item_move_machine_method.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView((R.id.tv_moveName))
        TextView tv_moveName;
        @BindView(R.id.tv_moveSpec)
        TextView tv_moveSpec;
        @BindView(R.id.tv_movePrice)
        TextView tv_movePrice;
        @BindView(R.id.tv_num_del)
        TextView tv_num_del;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_num_add)
        TextView tv_num_add;
        @BindView(R.id.linear_count)
        LinearLayout linear_count;
        @BindView(R.id.tv_otherPrice)
        TextView tv_otherPrice;
        @BindView(R.id.tv_cold)
        TextView tv_cold;
        @BindView(R.id.rv_parts)
        RecyclerView rv_parts;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Footer holder with the total label and the other-price tap area, filled the same way.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_allPrice)
        TextView tv_allPrice;
        @BindView(R.id.linear_otherPrice)
        LinearLayout linear_otherPrice;
        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
