-- waterenv reference data: the water-quality classes and the graded factors with their class limits
-- (surface-water standard: dissolved oxygen at least, the others at most; pH is graded 6-9 in code)
MERGE INTO XIHU_WATER_QUALITY_STANDARD KEY (OBJECTID) VALUES (1, 'Ⅰ'), (2, 'Ⅱ'), (3, 'Ⅲ'), (4, 'Ⅳ'), (5, 'Ⅴ'), (6, '劣Ⅴ');

MERGE INTO XIHU_FACTOR KEY (OBJECTID) VALUES (1, 'pH', 0), (4, '溶解氧', 1), (5, '高锰酸盐指数', 0), (6, '氨氮', 0), (8, '总磷', 0);

MERGE INTO FACTOR_STANDARD_VALUE (OBJECTID, STANDARD_ID, FACTOR_ID, VALUE, IS_DELETED) KEY (OBJECTID) VALUES
    (1, 1, 4, '7.5', 0), (2, 2, 4, '6', 0), (3, 3, 4, '5', 0), (4, 4, 4, '3', 0), (5, 5, 4, '2', 0),
    (6, 1, 5, '2', 0), (7, 2, 5, '4', 0), (8, 3, 5, '6', 0), (9, 4, 5, '10', 0), (10, 5, 5, '15', 0),
    (11, 1, 6, '0.15', 0), (12, 2, 6, '0.5', 0), (13, 3, 6, '1.0', 0), (14, 4, 6, '1.5', 0), (15, 5, 6, '2.0', 0),
    (16, 1, 8, '0.02', 0), (17, 2, 8, '0.1', 0), (18, 3, 8, '0.2', 0), (19, 4, 8, '0.3', 0), (20, 5, 8, '0.4', 0);
