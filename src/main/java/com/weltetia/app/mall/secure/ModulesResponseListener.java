/*
 * Handles the reply to ModuleConfigLoader's modules request. It stores the reply's modules object
 * on the loader and sets the loader's state to 2 or 3 depending on what came back.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.JSONObjectProxy;

class ModulesResponseListener implements HttpGroup.OnCommonListener {
    final ModuleConfigLoader owner;

    ModulesResponseListener(ModuleConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd(HttpGroup.HttpResponse response) {
        JSONObjectProxy jsonObject = response.getJSONObject();
        String code = jsonObject.getStringOrNull("code");
        // Only code "0" counts. Inside this branch the modules field is overwritten first, so a
        // code-0 reply without a modules object leaves it null before state 3 is set.
        if (code != null && "0".equals(code)) {
            owner.modules = jsonObject.getJSONObjectOrNull("modules");
            if(owner.modules != null) {
                ModuleConfigLoader.updateState(owner, 2);
                return;
            }
        }
        ModuleConfigLoader.updateState(owner, 3);
    }

    @Override
    public void onError(HttpGroup.HttpError error) {
        ModuleConfigLoader.updateState(owner, 3);
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {

    }
}
