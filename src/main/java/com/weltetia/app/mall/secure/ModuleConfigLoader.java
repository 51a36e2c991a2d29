/*
 * Requests moduleConfig and leaves the response to ModulesResponseListener, which is given this
 * loader. updateState sets the state from outside the instance.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.HttpGroup;
import com.weltetia.app.mall.utils.HttpGroupUtils;
import com.weltetia.app.mall.utils.JSONObjectProxy;

/**
 * 读取服务器的模块配置。状态 1 加载中，2 成功（modules 可用），3 失败
 */
public class ModuleConfigLoader {

	JSONObjectProxy modules;
	private int state;

	public synchronized void load() {
		state = 1;
		HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
		setting.setFunctionId("moduleConfig");
		setting.setEffect(0);
		setting.setListener(new ModulesResponseListener(this));
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
	}

	static synchronized void updateState(ModuleConfigLoader loader, int state) {
		loader.state = state;
	}

	public int getState() {
		return state;
	}

	/**
	 * 加载成功后的模块配置，否则为null
	 */
	public JSONObjectProxy getModules() {
		// Before the state reaches 2, or after a failure, this returns null even if modules is
		// set.
		return state == 2 ? modules : null;
	}
}
