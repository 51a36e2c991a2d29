/*
 * Base message holding an id and a status; equality and hashing use only msgId, so two messages
 * with the same id but different status are equal.
 */
package com.weltetia.app.mall.entity;

/**
 * 消息的基类
 */
public class BaseMessage {
    protected Integer status;
    protected String msgId;

	public BaseMessage(){
	}

	public BaseMessage(String msgId, Integer status) {
		this.status = status;
		this.msgId = msgId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BaseMessage other = (BaseMessage) obj;
		if (msgId == null) {
			if (other.msgId != null) {
				return false;
			}
		} else if (!msgId.equals(other.msgId)) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * @return 消息ID
	 */
	public String getMsgId(){
		return msgId==null ? "" : msgId;
	}

	/**
	 * 获得消息状态
	 */
	public Integer getStatus() {
		// A null status is replaced by 0 and stored, so later reads of the field also see 0.
		if (status == null) {
			status = 0;
		}
		return status;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only msgId to match equals; a null id contributes 0, so the result is 31 * 1 + 0
		// = 31.
		result = prime * result + ((msgId == null) ? 0 : msgId.hashCode());
		return result;
	}


	
}
