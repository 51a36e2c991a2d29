/*
 * Runs on its own thread, started by the pack listener. It logs the pack name when debug logging
 * is on, then inserts that single pack into the local packs table.
 */
package com.weltetia.app.mall.shopping;

import com.weltetia.app.mall.db.table.DB_PacksTable;
import com.weltetia.app.mall.entity.Pack;
import com.weltetia.app.mall.utils.Log;

class PackInsertRunnable implements Runnable {
	private final Pack pack;

	PackInsertRunnable(PackCartListener shoppingCartController, Pack pack) {
		this.pack = pack;
	}

	@Override
	public void run() {
		if (Log.D)
			Log.d("ShoppingController",
					"DB_PacksTable.insertPacksCart new add 1  -->> "
							+ pack.getName());
		DB_PacksTable.insertPacksCart(pack);
	}
}
