package com.weltetia.app.mall.product;

 /**
  * Attaches the activity's adapter to its list view when run.
  */
 class SetAdapterRunnable3 implements Runnable {

       public void run() {
           owner.listView.setAdapter(owner.adapter);
       }

       final SearchFilterActivity  owner;
       
       SetAdapterRunnable3(SearchFilterActivity owner) {
           this.owner = owner;
       }
   }
