/*
 * Shows a grid in which country header rows span the full width and shop logos fill single cells
 * beneath expanded countries. The caller hands in the item list and the adapter reads it live, so
 * changes to it appear after a notify call. Each element's runtime type picks its row kind, and
 * the layout resource id doubles as the view type, so onCreateViewHolder inflates it directly.
 * Country taps go to the toggle listener with the inverted expanded state and a full rebind
 * follows. Shop taps go to the click listener, and setSelectedShop decides which image each shop
 * row loads.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.shoplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Country;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ShopViewHolder>
{

   /**
    * Looks up only the views that belong to its own layout. Country fields stay null in a shop
    * holder and the logo stays null in a country holder, so binding must branch on viewType.
    */
   protected static class ShopViewHolder extends RecyclerView.ViewHolder
   {
      /**
       * Holds the layout resource id the holder was inflated from, which onBindViewHolder compares
       * against R.layout values.
       */
      int viewType;
      View rootView;
      ImageView logoView;
      ImageView flagView;
      TextView titleView;
      ImageView arrowView;
      View topBorderView;
      View bottomBorderView;

      public ShopViewHolder(View itemView, int viewType)
      {
         super(itemView);
         this.viewType = viewType;
         this.rootView = itemView;
         if (viewType == R.layout.item_shops)
         {
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo_shops);
         } else
         {
            flagView = (ImageView) itemView.findViewById(R.id.iv_country_flag);
            titleView = (TextView) itemView.findViewById(R.id.tv_country_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_toogle_arrow);
            topBorderView = itemView.findViewById(R.id.v_border_top);
            bottomBorderView = itemView.findViewById(R.id.v_border_bottom);
         }
      }
   }

   public interface ShopClickListener
   {
      void onShopClick(FilterHeader shop);
   }

   public interface CountryToggleListener
   {
      void onCountryToggle(Country country, boolean isExpanded);
   }

   /**
    * Elements must be Country or FilterHeader, because anything that is not a Country is bound as
    * a shop through a cast. The adapter only reads this list.
    */
   private ArrayList<Object> items;
   private ShopClickListener shopClickListener;
   private CountryToggleListener toggleListener;
   private Context context;
   /**
    * Shop whose footer image replaces its icon. It is matched by label, and while it is null every
    * shop shows its icon.
    */
   private FilterHeader selectedShop;

   ShopListAdapter(Context context, ArrayList<Object> items, GridLayoutManager layoutManager, ShopClickListener shopClickListener, CountryToggleListener toggleListener)
   {
      this.context = context;
      this.shopClickListener = shopClickListener;
      this.toggleListener = toggleListener;
      this.items = items;
      // Country rows take the whole row and shops take one cell each. With 3 columns, a country
      // followed by 4 shops lays out as a full header row, then a row of 3 logos, then a row
      // holding 1 logo.
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
      {
         @Override
         public int getSpanSize(int position)
         {
            return isCountryAt(position) ? layoutManager.getSpanCount() : 1;
         }
      });
   }

   private boolean isCountryAt(int position)
   {
      return items.get(position) instanceof Country;
   }

   @Override
   public int getItemViewType(int position)
   {
      // Returns a layout id rather than a small constant, which lets onCreateViewHolder pass
      // viewType straight to inflate.
      return isCountryAt(position) ? R.layout.item_country : R.layout.item_shops;
   }

   @Override
   public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      // Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
      return new ShopViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
   }

   @Override
   public void onBindViewHolder(ShopViewHolder holder, int position)
   {
      int viewType = holder.viewType;
      if (viewType == R.layout.item_country)
      {
         Country country = (Country) items.get(position);
         holder.titleView.setText(country.getNameRes());
         holder.flagView.setImageResource(country.getFlagRes());
         int padding = (int) context.getResources().getDimension(R.dimen.margin_middle);
         holder.flagView.setPadding(padding, padding, padding, padding);
         // The expanded flag is read once here and captured by both click lambdas, which send its
         // inverse. A row's listeners stay correct only until the next rebind, and each toggle
         // triggers one.
         boolean selected = country.isSelected();
         holder.arrowView.setImageResource(selected ? R.drawable.arrow_up : R.drawable.arrow_down);
         holder.titleView.setOnClickListener(view -> handleCountryTitleClick(country, selected, view));
         holder.arrowView.setOnClickListener(view -> handleArrowClick(country, selected, view));
         // The first country has no top border; the bottom border is shown only under expanded countries
         if (position == 0 && !selected)
         {
            holder.topBorderView.setVisibility(View.GONE);
            holder.bottomBorderView.setVisibility(View.GONE);
         } else if (position == 0)
         {
            holder.topBorderView.setVisibility(View.GONE);
            holder.bottomBorderView.setVisibility(View.VISIBLE);
         } else
         {
            holder.topBorderView.setVisibility(View.VISIBLE);
            holder.bottomBorderView.setVisibility(selected ? View.VISIBLE : View.GONE);
         }
      } else if (viewType == R.layout.item_shops)
      {
         FilterHeader shop = (FilterHeader) items.get(position);
         // Labels are compared with equals, so different objects sharing a label all count as
         // selected, and a null selected label matches nothing. The selected shop loads getFooter
         // instead of getIcon, and both branches show the placeholder while loading.
         if (selectedShop != null && selectedShop.getLabel() != null && selectedShop.getLabel().equals(shop.getLabel()))
         {

            Glide.with(context)
                 .load(shop.getFooter())
                 .placeholder(R.drawable.ic_placeholder)
                 .into(holder.logoView);
            holder.logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
         } else
         {
            Glide.with(context)
                 .load(shop.getIcon())
                 .placeholder(R.drawable.ic_placeholder)
                 .into(holder.logoView);
         }
         holder.rootView.setOnClickListener(view -> handleShopClick(shop, view));
         holder.logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      }
   }

   /**
    * Rebinds every row because both the previously and the newly selected shop must switch images,
    * and their positions are not tracked.
    */
   public void setSelectedShop(FilterHeader shop)
   {
      selectedShop = shop;
      notifyDataSetChanged();
   }

   @Override
   public int getItemCount()
   {
      return items.size();
   }

   /**
    * The title and arrow handlers behave the same way: they report the inverse of the bound state,
    * then rebind all rows. That rebind also shows the unchanged state if the listener ignored the
    * toggle.
    */
   private void handleCountryTitleClick(Country country, boolean isExpanded, View view)
   {
      toggleListener.onCountryToggle(country, !isExpanded);
      notifyDataSetChanged();
   }

   private void handleArrowClick(Country country, boolean isExpanded, View view)
   {
      toggleListener.onCountryToggle(country, !isExpanded);
      notifyDataSetChanged();
   }

   /**
    * Only forwards the tap; the highlighted logo changes solely through setSelectedShop.
    */
   private void handleShopClick(FilterHeader shop, View view)
   {
      shopClickListener.onShopClick(shop);
   }

}
