/*
 * Repository exposing only a JPQL lookup of the extensions whose domain service lies in a given
 * domain.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.Extension;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

public interface DomainQueryService extends Repository<Extension, Long> {
	
	@Query("select e from Extension e where e.domainService.domainId=?1")
	List<Extension> findExtensionsByDomainId(Long domainId);
}
