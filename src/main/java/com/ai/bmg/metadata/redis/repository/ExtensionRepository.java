/*
 * Redis repository of extension point beans keyed by code; clean deletes every one.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;

import org.springframework.data.repository.CrudRepository;

public interface ExtensionRepository extends CrudRepository<SimpleExtensionPointBean, String> {
	
	default void clean(){
		deleteAll();
	}
}
