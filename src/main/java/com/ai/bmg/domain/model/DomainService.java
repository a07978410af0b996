/*
 * JPA entity for a domain service, holding its parameter names and owning domain id.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class DomainService {
	
	@Id
	private Long domainServiceId;
	private String parameterNames;
	private Long domainId;
}
