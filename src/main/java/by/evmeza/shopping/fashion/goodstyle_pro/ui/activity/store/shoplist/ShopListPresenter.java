/*
 * Owns the country-to-shops data and the flat list the adapter displays, and rebuilds that list
 * from the map on refresh or on a country toggle. Countries keep their insertion order, and each
 * expanded country is followed by its shops.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.shoplist;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Country;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopListPresenter implements ShopListAdapter.CountryToggleListener
{
   private LinkedHashMap<Country, ArrayList<FilterHeader>> countryShops = new LinkedHashMap<>();
   /**
    * Passed by reference to the adapter, so it is cleared and refilled in place. Assigning a new
    * list would leave the adapter showing the old one.
    */
   private ArrayList<Object> flatItems = new ArrayList<>();
   private ShopListAdapter adapter;
   private RecyclerView recyclerView;

   public ShopListPresenter(Context context, RecyclerView recyclerView, ShopListAdapter.ShopClickListener shopClickListener, int columnsCount)
   {
      GridLayoutManager layoutManager = new GridLayoutManager(context, columnsCount);
      recyclerView.setLayoutManager(layoutManager);
      adapter = new ShopListAdapter(context, flatItems, layoutManager, shopClickListener, this);
      recyclerView.setAdapter(adapter);
      this.recyclerView = recyclerView;
   }

   private void rebuildItems()
   {
      // Example: with A expanded holding s1 and s2, and B collapsed holding three shops, the
      // result is [A, s1, s2, B].
      flatItems.clear();
      for (Map.Entry<Country, ArrayList<FilterHeader>> entry : countryShops.entrySet())
      {
         flatItems.add(entry.getKey());
         if (entry.getKey().isSelected())
            flatItems.addAll(entry.getValue());

      }
   }

   @Override
   public void onCountryToggle(Country country, boolean isExpanded)
   {
      // Toggles that arrive while RecyclerView computes layout are dropped, because notifying the
      // adapter then throws. The country keeps its state in that case.
      if (!recyclerView.isComputingLayout())
      {
         country.setSelected(isExpanded);
         refresh();
      }
   }

   public void setCountryShops(Country key, ArrayList<FilterHeader> value)
   {
      // Replaces the list for an existing key. flatItems is not rebuilt here, so the new shops
      // appear after the next refresh or toggle.
      countryShops.put(key, value);
      adapter.notifyDataSetChanged();
   }

   public void refresh()
   {
      rebuildItems();
      adapter.notifyDataSetChanged();
   }

   public void selectShop(FilterHeader shop)
   {
      adapter.setSelectedShop(shop);
   }
}
