/*
 * Redis repository of implementation beans, with a lookup by the indexed business identity code.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface BizIdentifyCodeExtensionRepository extends CrudRepository<SimpleExtensionImplementBean, String> {
	
	List<SimpleExtensionImplementBean> findByBusinessIdentityCode(String businessIdentityCode);
	
	default void clean(){
		deleteAll();
	}
	
	/**
	 * Removes only the beans found for that code; others stay, and an unknown code deletes
	 * nothing.
	 */
	default void cleanBizIdentifier(String businessIdentityCode){
		deleteAll(findByBusinessIdentityCode(businessIdentityCode));
	}
}
