/*
 * Binds one model type; MultiTypeAdapter uses its layout id as the view type.
 */
package multitype;

public abstract class ItemBinder<M> {
    public abstract int getLayoutId();

    public abstract void bind(BaseViewHolder holder, M model, int position);
}
