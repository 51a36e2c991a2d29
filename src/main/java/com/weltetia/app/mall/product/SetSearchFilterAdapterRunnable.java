/*
 * Sets the activity's adapter on its list view when run, so the adapter field must be assigned
 * before this runs.
 */
package com.weltetia.app.mall.product;

 class SetSearchFilterAdapterRunnable implements Runnable {

       public void run() {
           owner.listView.setAdapter(owner.adapter);
       }

       final SearchFilterActivity  owner;
       
       SetSearchFilterAdapterRunnable(SearchFilterActivity owner) {
           this.owner = owner;
       }
   }
