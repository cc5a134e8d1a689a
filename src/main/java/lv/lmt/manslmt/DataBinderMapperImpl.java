/*
 * Maps the two data-binding layouts known here to their binding classes. A layout resource id goes
 * through layoutIds to a local constant, the root view's tag is checked against the expected tag,
 * and the matching binding is built. It also maps tags back to layout ids and binding ids to
 * names, and lists the base adapters mapper as its one dependency.
 */
package lv.lmt.manslmt;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.RowHomeItemBindingImpl;
import app.core.ViewRoamingInfoItemBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ROWHOMEITEM = 1;

  private static final int LAYOUT_VIEWROAMINGINFOITEM = 2;

  /**
   * Keys are layout resource ids and values are the local constants 1 and 2; a missing key reads
   * as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.row_home_item, LAYOUT_ROWHOMEITEM);
    layoutIds.put(R.layout.view_roaming_info_item, LAYOUT_VIEWROAMINGINFOITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout gives 0 from the lookup, so only the two listed layouts pass and all
    // others fall through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ROWHOMEITEM: {
          // The tag must be exactly this string; any other tag throws rather than building this
          // binding.
          if ("layout/row_home_item_0".equals(tag)) {
            return new RowHomeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROAMINGINFOITEM: {
          if ("layout/view_roaming_info_item_0".equals(tag)) {
            return new ViewRoamingInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_roaming_info_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; for a known layout the first view must
    // carry a tag, yet every path still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/row_home_item_0".equals(tag)) {
      return R.layout.row_home_item;
    }
    // Unrecognized or null tags yield 0.
    return "layout/view_roaming_info_item_0".equals(tag) ? R.layout.view_roaming_info_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String[] names = {"_all", "additionalMb", "model", "traffic"};
    // Indexes the fixed name list, e.g. 2 gives "model", while -1 or 4 gives null.
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }
}
