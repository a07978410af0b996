/*
 * JPA repository for extension points, adding a lookup by id that returns null when nothing
 * matches.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.Extension;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ExtensionQueryService extends JpaRepository<Extension, Long> {
	
	/**
	 * The join fetch loads each extension's domain service in the same query and drops extensions
	 * that have no service.
	 */
	@Query("select e from Extension e join fetch e.domainService")
	List<Extension> findAllExtensionsWithServiceParamNames();
	
	default Extension findExtension(Long extensionId){
		return findById(extensionId).orElse(null);
	}
}
