/*
 * A RecyclerView adapter that picks an ItemBinder for each item by its class and uses that
 * binder's layout id as the view type. getItemViewType resolves the binder and caches it under
 * that id. onCreateViewHolder then inflates the id as a layout, and onBindViewHolder looks the
 * binder up again by the holder's view type to bind the model. So getItemViewType must have run
 * for a view type before its holders can be bound.
 */
package multitype;

import android.content.Context;
import android.util.NoSuchPropertyException;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Holds each holder from its bind until onViewRecycled removes it.
     */
    public final Set<BaseViewHolder> holders = new LinkedHashSet();
    /**
     * Consulted first, by the item's exact class only; a subclass finds no entry here.
     */
    public final Map<Class<?>, Function2<Object, Integer, ItemBinder<?>>> typeBinders = new LinkedHashMap();
    /**
     * Keyed by layout id. Two binders that share a layout id overwrite each other, and the one
     * resolved last is used for every holder of that type.
     */
    public final SparseArray<ItemBinder<Object>> binderByViewType = new SparseArray();
    public List<Object> items;
    /**
     * Created on the first addType call; insertion order decides which supertype matches first.
     */
    public Map<Class<?>, Function2<Object, Integer, ItemBinder<?>>> supertypeBinders;

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        List<Object> itemList = this.items;
        int count;
        if (itemList != null) {
            count = itemList.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        List<Object> itemList = this.items;
        // The list must be set here; a null list throws, as does a position out of range.
        Intrinsics.checkNotNull(itemList);
        Object item = itemList.get(position);
        Class<?> itemClass = item.getClass();
        ItemBinder binder = null;
        Function2<Object, Integer, ItemBinder<?>> typeBinder = this.typeBinders.get(itemClass);
        // A provider may return null, which sends the lookup on to the supertype table.
        if (typeBinder != null) {
            binder = typeBinder.invoke(item, position);
        }

        if (binder == null) {
            // Fall back to the first binder registered for a supertype of the item's class
            Map<Class<?>, Function2<Object, Integer, ItemBinder<?>>> supertypes = this.supertypeBinders;
            if (supertypes != null) {
                Iterator<Map.Entry<Class<?>, Function2<Object, Integer, ItemBinder<?>>>> iterator = supertypes.entrySet().iterator();
                Function2<Object, Integer, ItemBinder<?>> interfaceBinder = null;
                // Stops at the first registered class the item's class can be assigned to. For
                // example, with Object registered before CharSequence, a String item gets the
                // Object provider.
                while (iterator.hasNext()) {
                    Map.Entry<Class<?>, Function2<Object, Integer, ItemBinder<?>>> entry = iterator.next();
                    if (entry.getKey().isAssignableFrom(itemClass)) {
                        interfaceBinder = entry.getValue();
                    }

                    if (interfaceBinder != null) {
                        break;
                    }
                }

                if (interfaceBinder != null) {
                    // A matching provider that returns null throws here.
                    ItemBinder foundBinder = Objects.requireNonNull(interfaceBinder.invoke(item, position));
                    // The position variable is reused to hold the layout id, which becomes the
                    // view type.
                    position = foundBinder.getLayoutId();
                    this.binderByViewType.put(position, foundBinder);
                    return position;
                }
            }

            // No exact or supertype match: the message names the item's class.
            StringBuilder message = new StringBuilder("please add item model type : addType<");
            message.append(item.getClass().getName());
            message.append(">(R.layout.item)");
            throw new NoSuchPropertyException(message.toString());
        }

        // binder was null-checked above.
        Objects.requireNonNull(binder);
        position = binder.getLayoutId();
        this.binderByViewType.put(position, binder);
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Position -1 (RecyclerView.NO_POSITION) and a null list both skip binding, but the holder
        // is still added to the set first.
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders stay in this set from bind until onViewRecycled removes them.
        this.holders.add(holder);
        ItemBinder<Object> binder;
        if (position != -1) {
            List<Object> itemList = this.items;
            if (itemList != null) {
                Object model = itemList.get(position);
                // A null item in the list throws before the holder's model changes.
                Intrinsics.checkNotNullParameter(model, "model");
                holder.model = model;

                // If no binder is found under the holder's view type, the model is still stored on the holder
                // but nothing is bound.
                binder = this.binderByViewType.get(holder.getItemViewType());
                if (binder != null) {
                    binder.bind(holder, model, position);
                }
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        BaseViewHolder holder = new BaseViewHolder(view);
        ItemBinder<Object> binder = this.binderByViewType.get(viewType);
        if (binder != null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Removing here keeps the holder set limited to holders that are not yet recycled.
        this.holders.remove(holder);
        ItemBinder<Object> binder = this.binderByViewType.get(holder.getItemViewType());
        if (binder != null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        }
    }

    /**
     * Registers a provider for clazz and its subtypes. Adding the same class again replaces its
     * provider but keeps its first place in the match order, because the map is a LinkedHashMap.
     */
    public final void addType(Class<?> clazz, Function2<Object, ? super Integer, ? extends ItemBinder<?>> typeProvider) {
        Map<Class<?>, Function2<Object, Integer, ItemBinder<?>>> bindings;
        if ((bindings = this.supertypeBinders) == null) {
            bindings = (new LinkedHashMap());
            this.supertypeBinders = bindings;
        }

        bindings.put(clazz, (Function2) typeProvider);
    }
}
