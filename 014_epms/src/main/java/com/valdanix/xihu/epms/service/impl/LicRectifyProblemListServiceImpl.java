/*
 * Stores and reads the rectification problem rows of a rectification order through the
 * MyBatis-Plus mapper, where a row is identified by order id, problem name and detail text. The
 * two write paths differ. saveAndModify reconciles one problem name by row id: it inserts DTOs
 * with null ids, batch-updates the rest and deletes stored ids that were not sent. save reconciles
 * a whole order by matching name and detail text, then calls deleteDb to drop stored rows that
 * have no matching DTO. listAll and unresolved read only status-1 rows for seven fixed problem
 * names, returned grouped in a map or as numbered text lines.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyProblemListDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.LicRectifyProblemList;
import com.valdanix.xihu.epms.dao.mapper.LicRectifyProblemListMapper;
import com.valdanix.xihu.epms.service.LicRectifyProblemListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 〈整改问题清单表(EPMS版)〉
 **/
@Service
public class LicRectifyProblemListServiceImpl extends ServiceImpl<LicRectifyProblemListMapper, LicRectifyProblemList> implements LicRectifyProblemListService {

    /**
     * Injected mapper used for every query, insert and delete here; only the batch update goes
     * through the inherited ServiceImpl method.
     */
    @Resource
    private LicRectifyProblemListMapper licRectifyProblemListMapper;


    /**
     * Returns the rows for one problem name within one order, each copied field by field into a
     * new DTO.
     */
    @Override
    public List<LicRectifyProblemListDTO> list(Long rectOrderId, String problemName) {
        // A null name is rejected before any query runs; a null order id is not checked.
        if(problemName == null){
            throw new UnifiedException("problemName");
        }
        List<LicRectifyProblemList> licRectifyProblemLists = licRectifyProblemListMapper.selectList(
                new LambdaQueryWrapper<LicRectifyProblemList>()
                        .eq(LicRectifyProblemList::getProblemName,problemName)

                        .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)

        );
        // Stays null when no row matches, so callers receive null rather than an empty list.
        List<LicRectifyProblemListDTO> list = null;
        if (!CollectionUtils.isEmpty(licRectifyProblemLists)) {
            list = new ArrayList<>();
            for (LicRectifyProblemList licRectifyProblemList : licRectifyProblemLists) {
                LicRectifyProblemListDTO licRectifyProblemListDTO = new LicRectifyProblemListDTO();
                BeanUtils.copyProperties(licRectifyProblemList, licRectifyProblemListDTO);
                list.add(licRectifyProblemListDTO);
            }
        }
        return list;
    }

    @Override
    public List<LicRectifyProblemListDTO> saveAndModify(String problemName, Long rectOrderId, List<LicRectifyProblemListDTO> dtos) {
        // The existing set is every row with this problem name and this rectOrderId. Any such
        // row whose id is not among the dtos is deleted at line 91.
        List<LicRectifyProblemList> exist = licRectifyProblemListMapper.selectList
                (
                        new LambdaQueryWrapper<LicRectifyProblemList>()
                                .eq(LicRectifyProblemList::getProblemName, problemName)
                                .eq(LicRectifyProblemList::getRectOrderId, rectOrderId)
                );

        // Ids are gathered into sets so the comparison below is a membership test. A DTO without
        // an id adds null to dtoIds, which matches no stored id.
        Set<Long> existIds = exist.parallelStream().map(t -> t.getId()).collect(Collectors.toSet());
        Set<Long> dtoIds = dtos.parallelStream().map(t -> t.getId()).collect(Collectors.toSet());
        // Computed from the rows read before any write, so rows inserted below never appear here.
        // Example: stored ids {1,2,3} and DTO ids {2,null} give deleteIds {1,3}, an update of row
        // 2 and one insert.
        List<Long> deleteIds = existIds.parallelStream().filter(e -> !dtoIds.contains(e)).collect(Collectors.toList());

        List<LicRectifyProblemList> createList = new ArrayList<>();
        List<LicRectifyProblemList> updateList = new ArrayList<>();
        List<LicRectifyProblemListDTO> returnList = new ArrayList<>();
        dtos.forEach(t -> {
            LicRectifyProblemList licRectifyProblemList = new LicRectifyProblemList();
            // The DTO itself is overwritten with this name and order id before copying. A DTO sent
            // with another name or order is therefore stored under this one, and the caller sees
            // the change in the returned objects.
            t.setProblemName(problemName);
            t.setRectOrderId(rectOrderId);
            BeanUtils.copyProperties(t, licRectifyProblemList);
            // A null id means a new row, inserted one at a time. The returned DTO is the input
            // object, so an id the insert sets on the entity is not copied back to it.
            if (t.getId() == null) {
                licRectifyProblemListMapper.insert(licRectifyProblemList);
                returnList.add(t);
            } else {
                // Rows with an id are updated by that id whether or not it was among the stored
                // ids for this name and order.
                updateList.add(licRectifyProblemList);
                returnList.add(t);
            }
        });
        // Updates run before deletes. The two id sets cannot overlap, because deleteIds holds only
        // ids absent from the DTOs.
        if (!CollectionUtils.isEmpty(updateList)) {
            this.updateBatchById(updateList);
        }
        if (!CollectionUtils.isEmpty(deleteIds)) {
            licRectifyProblemListMapper.deleteBatchIds(deleteIds);
        }

        return returnList;
    }


    /**
     * Deletes by primary key and rejects an empty or null list. The result is true when at least
     * one row was removed, so a list of ids that no longer exist gives false.
     */
    @Override
    public Boolean removeByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            throw new UnifiedException("ids不能为空");
        }
        int i = licRectifyProblemListMapper.deleteBatchIds(ids);
        return i > 0;
    }

    /**
     * Reconciles every problem row of one order with the DTOs, matching on problem name plus
     * detail text rather than on id. The DTOs are returned as given, with only their rectOrderId
     * set.
     */
    @Override
    public List<LicRectifyProblemListDTO> save(Long rectOrderId,List<LicRectifyProblemListDTO> dtos) {
        if(rectOrderId == null){
            throw new UnifiedException("整改单id不能为空");
        }
        // Each DTO re-reads all rows of the order. Rows inserted for earlier DTOs in this call are
        // therefore seen by later ones, and an identical second DTO updates instead of inserting
        // again.
        for (LicRectifyProblemListDTO trans : dtos) {
            trans.setRectOrderId(rectOrderId);
            //判断是否存在
            Boolean b = false;
            LicRectifyProblemList licRectifyProblemList = new LicRectifyProblemList();
            BeanUtils.copyProperties(trans, licRectifyProblemList);
            licRectifyProblemList.setRectOrderId(rectOrderId);
            //判断表里整改单id是否存在
            List<LicRectifyProblemList> licRectifyProblemLists = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                    .eq(LicRectifyProblemList::getRectOrderId, rectOrderId));
            //如果数据库为空直接插入
            if(CollectionUtils.isEmpty(licRectifyProblemLists)){
                // With no rows yet, the DTO is inserted here. The loop below then runs over the
                // empty list, and the selectOne in the else branch finds this new row, so it is
                // not inserted a second time.
                licRectifyProblemListMapper.insert(licRectifyProblemList);
            }
            // The order id test always holds because the query filtered on it. problemName is
            // dereferenced, so once rows exist a DTO with a null name fails here; detail text may
            // be null on either side because Objects.equals is used.
            for (LicRectifyProblemList exist : licRectifyProblemLists) {
                //判断整改单id、问题名称和问题详情是否全部相等
                if (rectOrderId.equals(exist.getRectOrderId()) && trans.getProblemName().equals(exist.getProblemName()) && Objects.equals(trans.getDetailProblem(), exist.getDetailProblem())) {
                    //表中存在相同的整改单id、问题名称和问题详情，就更新
                    licRectifyProblemListMapper.update(licRectifyProblemList, new LambdaQueryWrapper<LicRectifyProblemList>()
                            .eq(LicRectifyProblemList::getProblemName, licRectifyProblemList.getProblemName())
                            .eq(LicRectifyProblemList::getDetailProblem,licRectifyProblemList.getDetailProblem())
                            .eq(LicRectifyProblemList::getRectOrderId, licRectifyProblemList.getRectOrderId()));

                    // Marks the DTO as handled so the insert branch is skipped. Only the first
                    // matching stored row triggers the update, and that update matches by order,
                    // name and detail, not by id, so every stored duplicate of the key receives
                    // the DTO's fields.
                    b = true;
                    break;
                }
            }
            //为了判断是否有变化
            if (b) {
                b = false;
                continue;
            }
            //不存在相同整改单id、问题名称和问题详情的记录就插入
            else {
                // Re-checks by query before inserting. A non-null result means the row already
                // exists, as after the direct insert above, and nothing is written.
                LicRectifyProblemList licRectifyProblemList1 = licRectifyProblemListMapper.selectOne(new LambdaQueryWrapper<LicRectifyProblemList>()
                        .eq(LicRectifyProblemList::getRectOrderId, rectOrderId)
                        .eq(LicRectifyProblemList::getProblemName, licRectifyProblemList.getProblemName())
                        .eq(LicRectifyProblemList::getDetailProblem,licRectifyProblemList.getDetailProblem()));
                if (licRectifyProblemList1 == null) {
                    licRectifyProblemListMapper.insert(licRectifyProblemList);

                }
            }
        }
        //处理多余
        deleteDb(rectOrderId,dtos);
        // By now deleteDb has removed every stored row of the order whose name and detail pair is
        // absent from dtos, so the table holds the same pairs as the DTO list.
        return dtos;

    }

    /**
     * 删除数据库数据
     */
    private void deleteDb(Long rectOrderId,List<LicRectifyProblemListDTO> dtos) {
        //通过整改单id查询所有数据
        List<LicRectifyProblemList> exist = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getRectOrderId, rectOrderId));
        //数据库数据不为空才进行比较
        if (!CollectionUtils.isEmpty(exist)) {
            // For each stored row, the DTOs are scanned for the same problem name and detail text.
            // Example: stored pairs (围堰,A) and (围堰,B) with DTOs only (围堰,A) keep A and delete B.
            for (LicRectifyProblemList licRectifyProblemList : exist) {
                // An empty dtos list leaves every stored row unmatched, so all rows of the order
                // are deleted.
                Boolean b = false;
                for (LicRectifyProblemListDTO dto : dtos) {
                    // Sets the order id on every DTO again, so the order id test below always
                    // holds and a match depends only on name and detail.
                    dto.setRectOrderId(rectOrderId);
                    //如果数据库里的数据和传入的一样跳出循环
                    if (dto.getRectOrderId().equals(licRectifyProblemList.getRectOrderId()) && dto.getProblemName().equals(licRectifyProblemList.getProblemName()) &&  Objects.equals(licRectifyProblemList.getDetailProblem(), dto.getDetailProblem())) {
                        b = true;
                        break;
                    }
                }
                //判断多余数据
                if (b) {
                    b = false;
                    continue;
                }
                //删除数据
                else {
                    // Deletes by order, name and detail rather than by id, so all duplicates of an
                    // unmatched pair go at once. Later iterations over those duplicates repeat a
                    // delete that removes nothing.
                    licRectifyProblemListMapper.delete(new LambdaQueryWrapper<LicRectifyProblemList>()
                            .eq(LicRectifyProblemList::getRectOrderId, rectOrderId)
                            .eq(LicRectifyProblemList::getProblemName, licRectifyProblemList.getProblemName())
                            .eq(LicRectifyProblemList::getDetailProblem,licRectifyProblemList.getDetailProblem()));
                }
            }
        }
    }


    /**
     * 列表
     */
    @Override
    public Map<String,Object> listAll(Long rectOrderId) {
        // Each of the seven fixed problem names is queried separately for the status-1 rows of
        // this order.
        if(rectOrderId == null){
            throw new UnifiedException("rectOrderId不能为空");
        }
        // The values are lists of entity objects, not DTOs. HashMap iteration does not follow the
        // order of the puts, so callers must look lists up by the exact name string.
        Map<String,Object> map = new HashMap<>();
        //围堰
        List<LicRectifyProblemList> wy = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
            .eq(LicRectifyProblemList::getProblemName,"围堰")
            .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
            .eq(LicRectifyProblemList::getStatus, 1));
        //钢便桥
        List<LicRectifyProblemList> gbq = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"钢便桥")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        //导流管/渠
        List<LicRectifyProblemList> dlg = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"导流管/渠")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        //深基坑/高堆土
        List<LicRectifyProblemList> sjk = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"深基坑/高堆土")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        //施工现状
        List<LicRectifyProblemList> sgxz = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"施工现状")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        //文明施工
        List<LicRectifyProblemList> wmsg = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"文明施工")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        //河道恢复
        List<LicRectifyProblemList> hdhf = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"河道恢复")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        // Keys are the same strings used in the queries, and all seven are present even when a
        // list is empty.
        map.put("围堰",wy);
        map.put("钢便桥",gbq);
        map.put("导流管/渠",dlg);
        map.put("深基坑/高堆土",sjk);
        map.put("施工现状",sgxz);
        map.put("文明施工",wmsg);
        map.put("河道恢复",hdhf);
        return map;
    }

    /**
     * 未解决问题
     */
    @Override
    public List<StringBuilder> unresolved(Long rectOrderId) {
        if(rectOrderId == null){
            throw new UnifiedException("rectOrderId不能为空");
        }
        // Only the StringBuilder lines built below are returned from this method.
        Map<String,Object> map = new HashMap<>();
        //围堰
        List<LicRectifyProblemList> wy = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"围堰")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        // Each category becomes one line: a numbered header, then every detail text followed by a
        // semicolon. A category with no status-1 rows keeps just its header. Example: two rows
        // with details A and B give "1.围堰：A;B;".
        StringBuilder wyString = new StringBuilder();
        wyString.append("1.围堰："); //围堰
        //如果围堰数据库有数据
        for (int i=0;i<wy.size();i++) {
            String detailProblem = wy.get(i).getDetailProblem();
            // String concatenation turns a null detail into the text null.
            wyString.append(detailProblem+";");

        }

        //钢便桥
        List<LicRectifyProblemList> gbq = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"钢便桥")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder gbqString = new StringBuilder();
        // Same pattern for the second category; the number prefix is written into the header text
        // rather than computed.
        gbqString.append("2.钢便桥：");//钢便桥
        //如果钢便桥数据库有数据
        for (int i=0;i<gbq.size();i++) {
            String detailProblem = gbq.get(i).getDetailProblem();
            gbqString.append(detailProblem+";");
        }



        //导流管/渠
        List<LicRectifyProblemList> dlg = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"导流管/渠")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder dlgString = new StringBuilder();
        dlgString.append("3.导流管/渠："); //导流管
        //如果导流管数据库有数据
        for (int i=0;i<dlg.size();i++) {
            String detailProblem = dlg.get(i).getDetailProblem();
            dlgString.append(detailProblem+";");
        }


        //深基坑/高堆土
        List<LicRectifyProblemList> sjk = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"深基坑/高堆土")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder sjkString = new StringBuilder();
        sjkString.append("4.深基坑/高堆土："); //深基坑/高堆土
        //如果深基坑/高堆土数据库有数据
        for (int i=0;i<sjk.size();i++) {
            String detailProblem = sjk.get(i).getDetailProblem();
            sjkString.append(detailProblem+";");
        }


        //施工现状
        List<LicRectifyProblemList> sgxz = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"施工现状")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder sgxzString = new StringBuilder();
        sgxzString.append("5.施工现状："); //施工现状
        //如果施工现状数据库有数据
        for (int i=0;i<sgxz.size();i++) {
            String detailProblem = sgxz.get(i).getDetailProblem();
            sgxzString.append(detailProblem+";");
        }


        //文明施工
        List<LicRectifyProblemList> wmsg = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"文明施工")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder wmsgString = new StringBuilder();
        wmsgString.append("6.文明施工："); //文明施工
        //如果文明施工数据库有数据
        for (int i=0;i<wmsg.size();i++) {
            String detailProblem = wmsg.get(i).getDetailProblem();
            wmsgString.append(detailProblem+";");
        }


        //河道恢复
        List<LicRectifyProblemList> hdhf = licRectifyProblemListMapper.selectList(new LambdaQueryWrapper<LicRectifyProblemList>()
                .eq(LicRectifyProblemList::getProblemName,"河道恢复")
                .eq(LicRectifyProblemList::getRectOrderId,rectOrderId)
                .eq(LicRectifyProblemList::getStatus, 1));
        StringBuilder hdhfString = new StringBuilder();
        hdhfString.append("7.河道恢复："); //河道恢复
        //如果河道恢复数据库有数据
        for (int i=0;i<hdhf.size();i++) {
            String detailProblem = hdhf.get(i).getDetailProblem();
            hdhfString.append(detailProblem+";");
        }

        // Lines are added at explicit indexes 0 to 6 in header order, so list position n holds
        // category n+1.
        ArrayList<StringBuilder> arrayList = new ArrayList<>();
        //存入arr集合
        arrayList.add(0,wyString);
        arrayList.add(1,gbqString);
        arrayList.add(2,dlgString);
        arrayList.add(3,sjkString);
        arrayList.add(4,sgxzString);
        arrayList.add(5,wmsgString);
        arrayList.add(6,hdhfString);

        // Always seven entries, one per category, whether or not any rows were found.
        return arrayList;

    }




}
