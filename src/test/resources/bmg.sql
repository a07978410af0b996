insert into domain_service(domain_service_id,domain_id,parameter_names) values (1,1,'order,user'),(2,2,'item');
insert into extension(extension_id,dtype,code,domain_service_id,default_impl_class,default_impl_method_name,default_text) values
(1,'ClassExension','ext.class',1,'a.DefaultImpl','run',null),(2,'EnumExtension','ext.enum',1,null,null,null),(3,'TextExtension','ext.text',2,null,null,'hello');
insert into enum_value(enum_value_id,extension_id,code,is_default) values (1,2,'A',false),(2,2,'B',true),(3,2,'C',true);
insert into biz_identifier(biz_identifier_id,code,tenant_id,biz_ability_id,status) values (1,'biz1',1,1,'Release'),(2,'biz2',2,1,'Release'),(3,'biz3',1,1,'Draft');
insert into extsion_impl(ext_impl_id,dtype,biz_identifier_id,extension_id,class_full_name,enum_code,text_content,script_content) values
(1,'ClassExtImpl',1,1,'a.Impl',null,null,null),(2,'EnumExtImpl',1,2,null,'C',null,null),(3,'TextExtImpl',1,3,null,null,'text1',null),
(4,'ScriptExtImpl',2,1,null,null,null,'script'),(5,'EnumExtImpl',3,2,null,'A',null,null);
insert into impl_method(impl_method_id,dtype,ext_impl_id,name,method_impl_type) values
(1,'ClassImplMethod',1,'before','Before'),(2,'ClassImplMethod',1,'after','After'),(3,'ScriptImplMethod',4,'replace','Replace'),(4,'ScriptImplMethod',4,'onError','Exception');
