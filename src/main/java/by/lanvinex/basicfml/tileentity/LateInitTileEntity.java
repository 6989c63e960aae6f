package by.lanvinex.basicfml.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class LateInitTileEntity extends TileEntity {
	
	protected boolean isLateInitialized = false;
	
	public LateInitTileEntity() {}
	
	/**
	 * Fields set here can be overwritten by subclass initializers. The flag is set, so onCreated
	 * does not run again on validation.
	 */
	public LateInitTileEntity(int metadata) {
		onCreated(metadata);
		isLateInitialized = true;
	}
	
	/** Here you can initialize world required stuff */
	public abstract void onCreated(int metadata);

	@Override
	public void func_145829_t() {
		// Runs onCreated only once, and only after field_145850_b is set.
		if (!isLateInitialized && field_145850_b != null) {
			onCreated(func_145832_p());
			isLateInitialized = true;
		}
	}

}
