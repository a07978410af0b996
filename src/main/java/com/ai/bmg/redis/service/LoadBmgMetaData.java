/*
 * Copies extension metadata and business-identifier implementations from the query services into
 * two repositories: one holds an extension-point bean per extension, the other an implementation
 * bean per released identifier's extension implementation. loadAll empties everything, writes
 * every extension, then walks every identifier. The narrower loaders refresh one domain's
 * extensions, one identifier, or one tenant and ability's identifiers. The extensionMap cache is
 * shared by all of them: loadAll fills it up front, and per-implementation loads fill it lazily
 * when an extension is missing.
 */
package com.ai.bmg.redis.service;

import com.ai.bmg.biz_identifier.model.BizIdentifier;
import com.ai.bmg.biz_identifier.model.ClassExtImpl;
import com.ai.bmg.biz_identifier.model.ClassImplMethod;
import com.ai.bmg.biz_identifier.model.EnumExtImpl;
import com.ai.bmg.biz_identifier.model.ExtsionImpl;
import com.ai.bmg.biz_identifier.model.ImplMethod;
import com.ai.bmg.biz_identifier.model.ScriptExtImpl;
import com.ai.bmg.biz_identifier.model.ScriptImplMethod;
import com.ai.bmg.biz_identifier.model.TextExtImpl;
import com.ai.bmg.biz_identifier.service.BizIdentifierQueryService;
import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;
import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;
import com.ai.bmg.domain.model.ClassExension;
import com.ai.bmg.domain.model.DomainService;
import com.ai.bmg.domain.model.EnumExtension;
import com.ai.bmg.domain.model.EnumValue;
import com.ai.bmg.domain.model.Extension;
import com.ai.bmg.domain.model.TextExtension;
import com.ai.bmg.domain.service.DomainQueryService;
import com.ai.bmg.domain.service.DomainServiceQueryService;
import com.ai.bmg.domain.service.ExtensionQueryService;
import com.ai.bmg.metadata.redis.repository.BizIdentifyCodeExtensionRepository;
import com.ai.bmg.metadata.redis.repository.ExtensionRepository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class LoadBmgMetaData {
	
	@Autowired
	private ExtensionQueryService extensionQueryService;
	@Autowired
	private BizIdentifierQueryService bizIdentifierQueryService;
	@Autowired
	private BizIdentifyCodeExtensionRepository bizIdentifyCodeExtensionRepository;
	@Autowired
	private ExtensionRepository extensionRepository;
	@Autowired
	private DomainServiceQueryService domainServiceQueryService;
	@Autowired
	private DomainQueryService domainQueryService;
	
	/**
	 * Cache of extensions by id, emptied by cleanAll and at the start of each identifier load.
	 */
	private Map<Long, Extension> extensionMap=new ConcurrentHashMap<Long, Extension>();
	
	/**
	 * The cache is cleared so extensions are re-read for this load, but the extension repository
	 * is left untouched and only this tenant and ability's identifiers are rewritten.
	 */
	public void loadByTenantAbility(Long tenantId,Long abilityId) throws Exception{
		extensionMap.clear();
		List<BizIdentifier> identifiers=bizIdentifierQueryService.findByTenantIdAndBizAbilityId(tenantId,abilityId);
		loadBizIdentifierList(identifiers);
	}
	
	public void loadByBizIdentifierId(Long bizIdentifierId) throws Exception{
		extensionMap.clear();
		BizIdentifier bizIdentifier=bizIdentifierQueryService.findBizIdentifier(bizIdentifierId);
		loadBizIdentifier(bizIdentifier);
	}
	
	/**
	 * Null or non-positive ids are skipped, so [3, null, 0, 7] loads only domains 3 and 7; neither
	 * the cache nor any repository is cleared first, so beans are written over existing entries.
	 */
	public void loadExtensionByDomainId(List<Long> domainIds) throws Exception{
		for(Long domainId:domainIds){
			if(null==domainId || domainId<=0){
				continue;
			}
			loadExtensionByDomainId(domainId);
		}
	}
	
	public void loadExtensionByDomainId(Long domainId) throws Exception{
		List<Extension> extensions=domainQueryService.findExtensionsByDomainId(domainId);
		if(null==extensions || extensions.isEmpty()){
			return ;
		}
		for(Extension extension:extensions){
			loadExtension(extension);
		}
	}
	
	public void loadAll() throws Exception{
	    cleanAll();
	    List<Extension> extensions=extensionQueryService.findAllExtensionsWithServiceParamNames();
	    if(null!=extensions && !extensions.isEmpty()){
            for(Extension extension:extensions){
                extensionMap.put(extension.getExtensionId(), extension);
                loadExtension(extension);
            }
        }
        List<BizIdentifier> identifiers=bizIdentifierQueryService.findAll();
        loadBizIdentifierList(identifiers);
	}
	
	private void loadBizIdentifierList(List<BizIdentifier> identifiers)throws Exception{
		if(null==identifiers || identifiers.isEmpty()){
			return ;
		}
		for(BizIdentifier bizIdentifier:identifiers){
			loadBizIdentifier(bizIdentifier);
		}
	}
	
	/**
	 * The identifier's code is cleaned before its status is checked, so an identifier that is not
	 * Release loses its old entries and gets none back; a Release identifier with no
	 * implementations also ends up empty.
	 */
	private void loadBizIdentifier(BizIdentifier bizIdentifier)throws Exception{
		bizIdentifyCodeExtensionRepository.cleanBizIdentifier(bizIdentifier.getCode());
	    
		if(bizIdentifier.getStatus().equals(BizIdentifier.Status.Release)){
			List<ExtsionImpl> extImpls=bizIdentifier.getExtsionImplList();
			if(null==extImpls || extImpls.isEmpty()){
				return ;
			}
			for(ExtsionImpl extsionImpl:extImpls){
				loadBizIdentifier(bizIdentifier, extsionImpl);
			}
		}
	}
	
	/**
	 * Builds one point bean whose type code is 1 for class, 2 for enum, 3 for text and 0 for any
	 * other extension subtype.
	 */
	private void loadExtension(Extension extension) throws Exception{
		SimpleExtensionPointBean bean=new SimpleExtensionPointBean();
		bean.setHasResult();
		bean.setExtensionCode(extension.getCode());
		int extensionType=0;
		if(extension instanceof ClassExension){
			extensionType=1;
			bean.setExtensionClassName(((ClassExension) extension).getDefaultImplClass());
			bean.setMethodName(((ClassExension) extension).getDefaultImplMethodName());
		}else if(extension instanceof EnumExtension){
			extensionType=2;
			List<EnumValue> enumValues=((EnumExtension) extension).getEnumValueList();
			// Only the first enum value flagged as default is used; if none is flagged, the
			// default value stays unset.
			if(null!=enumValues && !enumValues.isEmpty()){
				for(EnumValue enumValue:enumValues){
					if(enumValue.getIsDefault()){
						bean.setDefaultValue(enumValue.getCode());
						break;
					}
				}
			}
		}else if(extension instanceof TextExtension){
			extensionType=3;
			bean.setDefaultValue(((TextExtension) extension).getDefaultText());
		}
		// 获取参数名
		bean.setExtensionType(extensionType);
		// Parameter names come from a fresh lookup of the domain service by its id rather than
		// from the object attached to the extension.
		DomainService domainService=domainServiceQueryService.findDomainService(extension.getDomainService().getDomainServiceId());
		bean.setParamString(domainService.getParameterNames());
		
		extensionRepository.save(bean);
	}
	
	/**
	 * Builds one implementation bean keyed by the identifier's tenant, ability and code, plus the
	 * code of the extension it implements.
	 */
	private void loadBizIdentifier(BizIdentifier bizIdentifier,ExtsionImpl extsionImpl) throws Exception{
		SimpleExtensionImplementBean extensionImplementBean=new SimpleExtensionImplementBean();
		extensionImplementBean.setHasResult();
		extensionImplementBean.setTenantId(String.valueOf(bizIdentifier.getTenantId()));
		extensionImplementBean.setAbilityId(String.valueOf(bizIdentifier.getBizAbilityId()));
		extensionImplementBean.setBusinessIdentityCode(bizIdentifier.getCode());
		Long extensionId=extsionImpl.getExtensionId();
		// On a cache miss the extension is queried and stored, so later implementations of the
		// same extension within this load reuse it; the map is not emptied between identifiers of
		// one load.
		Extension extension=extensionMap.get(extensionId);
		if(null==extension){
			extension=extensionQueryService.findExtension(extensionId);
			extensionMap.put(extensionId, extension);
		}
		extensionImplementBean.setExtensionCode(extension.getCode());
		// An implementation type outside these four branches is still saved, carrying only the
		// identifier fields and the extension code.
		if(extsionImpl instanceof EnumExtImpl){
			extensionImplementBean.setExtensionEnumCode(((EnumExtImpl)extsionImpl).getEnumCode());
		}else if(extsionImpl instanceof TextExtImpl){
			extensionImplementBean.setExtensionDocumentContent(((TextExtImpl)extsionImpl).getTextContent());
		}else if(extsionImpl instanceof ClassExtImpl){
			extensionImplementBean.setExtensionImplClassName(((ClassExtImpl)extsionImpl).getClassFullName());
			List<ClassImplMethod> implMethods=((ClassExtImpl)extsionImpl).getImplMethodList();
            // Each method fills the slot matching its type, so if two methods share a type the
            // later one in the list overwrites the earlier.
            for(ImplMethod implMethod:implMethods){
            	setMethodName(implMethod, extensionImplementBean);
            }
		}else if(extsionImpl instanceof ScriptExtImpl){
			extensionImplementBean.setScriptContent(((ScriptExtImpl)extsionImpl).getScriptContent());
			List<ScriptImplMethod> implMethods=((ScriptExtImpl)extsionImpl).getImplMethodList();
            for(ImplMethod implMethod:implMethods){
            	setMethodName(implMethod, extensionImplementBean);
            }
		}
		bizIdentifyCodeExtensionRepository.save(extensionImplementBean);
	}
	
	/**
	 * A method whose type is not Before, After, Replace or Exception leaves the bean unchanged.
	 */
	private void setMethodName(ImplMethod implMethod,SimpleExtensionImplementBean extensionImplementBean){
		String methodName=implMethod.getName();
		ImplMethod.MethodImplType methodType=implMethod.getMethodImplType();
		if(methodType.equals(ImplMethod.MethodImplType.Before)){
			extensionImplementBean.setBeforeMethodName(methodName);
		}else if(methodType.equals(ImplMethod.MethodImplType.After)){
			extensionImplementBean.setAfterMethodName(methodName);
		}else if(methodType.equals(ImplMethod.MethodImplType.Replace)){
			extensionImplementBean.setReplaceMethodName(methodName);
		}else if(methodType.equals(ImplMethod.MethodImplType.Exception)){
			extensionImplementBean.setExceptionMethodName(methodName);
		}
	}

	/**
	 * 清除所有库的缓存
	 */
	public void cleanAll(){
		// Clearing the cache together with both repositories stops a later identifier load from
		// reusing extensions read before the wipe.
		extensionMap.clear();
		extensionRepository.clean();
		bizIdentifyCodeExtensionRepository.clean();
	}
}
